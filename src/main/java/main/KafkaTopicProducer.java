/*
 * Provides one shared producer that sends string messages to a named topic, reading brokers from a
 * system property or a built-in list.
 */
package main;

import java.util.Map;
import java.util.Properties;

import kafka.javaapi.producer.Producer;
import kafka.producer.KeyedMessage;
import kafka.producer.ProducerConfig;

public class KafkaTopicProducer {

	private Producer<String, String> producer;
	
	private static KafkaTopicProducer instance = null;
	
	public static KafkaTopicProducer getInstance() {
		// Builds the producer on the first call and returns that same one afterwards.
		return instance = ( instance == null ) ? new KafkaTopicProducer() : instance;
	}
	
	private KafkaTopicProducer() {
		Properties props = new Properties();
		props.put("metadata.broker.list", System.getProperty("metadata.broker.list", "203.0.113.1:6667,203.0.113.2:6667"));
		props.put("serializer.class", "kafka.serializer.StringEncoder");
		// Each send waits for the partition leader to acknowledge the write.
		props.put("request.required.acks", "1");
		
		ProducerConfig config = new ProducerConfig(props);
		
		this.producer = new Producer<String, String>(config);
	}
	
	public void send(String topic, String msg) {
		this.producer.send(new KeyedMessage<String, String>(topic, msg));
	}
	
	public static Map<String, String> getConfigMap(){
		// Builds a new config map on each call.
		return new GlobalConfigMap().getGlobalConfigMap();
	}

}
