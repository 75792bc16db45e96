/*
 * Joins a Kafka consumer group through ZooKeeper and spreads one topic's messages over a fixed
 * thread pool that feeds the shared receiver. The constructor only builds the connector; shutdown
 * needs run first, since only run sets the executor.
 */
package main;

import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kafka.consumer.Consumer;
import kafka.consumer.ConsumerConfig;
import kafka.consumer.KafkaStream;
import kafka.javaapi.consumer.ConsumerConnector;

public class ConsumerGroupPool {

	private ConsumerConnector consumer;
	private String topic;
	private MsgReceiver receiver;
	private ExecutorService executor;
	
	public ConsumerGroupPool(String zooKeeper, String topic, MsgReceiver receiver) {
		// The topic's name serves as the group id.
		this(zooKeeper, topic, topic, receiver);
	}
	
	public ConsumerGroupPool(String zooKeeper, String groupId, String topic, MsgReceiver receiver) {
		Properties props = new Properties();
		props.put("zookeeper.connect", zooKeeper);
		props.put("group.id", groupId);
		// A new group reads the topic from its start.
		props.put("auto.offset.reset", "smallest");
		
		this.consumer = Consumer.createJavaConsumerConnector(new ConsumerConfig(props));
		this.topic = topic;
		this.receiver = receiver;
	}
	
	public void run(int threads) {
		this.executor = Executors.newFixedThreadPool(threads);
		int threadNumber = 0;
		// Requests one stream per thread; run(3) numbers the workers 0, 1 and 2.
		for (KafkaStream<byte[], byte[]> stream : this.consumer.createMessageStreams(Collections.singletonMap(this.topic, threads)).get(this.topic))
			this.executor.submit(new ConsumerThread(stream, threadNumber++, this.receiver));
	}
	
	public void shutdown() {
		this.consumer.shutdown();
		// The pool then refuses new tasks but does not wait for running ones.
		this.executor.shutdown();
	}
	
}
