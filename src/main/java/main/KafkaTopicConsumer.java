/*
 * Starts a consumer pool for one topic as soon as it is built, running the given number of
 * threads, and lets callers stop it later.
 */
package main;

public class KafkaTopicConsumer {

	private ConsumerGroupPool csmPool;
	
	public KafkaTopicConsumer(String zooKeeper, String topic, MsgReceiver receiver, int threads) {
		
		this.csmPool = new ConsumerGroupPool( zooKeeper, topic, receiver );
		this.csmPool.run( threads );
		
	}
	
	public KafkaTopicConsumer(String zooKeeper, String groupId, String topic, MsgReceiver receiver) {
		// Without a thread count, three threads are used.
		this(zooKeeper, groupId, topic, receiver, 3);
	}
	
	public KafkaTopicConsumer(String zooKeeper, String groupId, String topic, MsgReceiver receiver, int threads) {
		
		this.csmPool = new ConsumerGroupPool( zooKeeper, groupId, topic, receiver );
		this.csmPool.run( threads );
		
	}
	

	
	public void shutdown() {
		this.csmPool.shutdown();
	}
	
}
