/*
 * Manual demo: consumes topic args[1] via ZooKeeper at args[0], sends each remaining argument
 * there, and prints arrivals for five seconds.
 */
package main;

public class Example {

	public static void main(String[] args) throws Exception {
		KafkaTopicConsumer consumer = new KafkaTopicConsumer(args[0], args[1], new MsgReceiver() {
			public void execute(String message) {
				System.out.println("Received: " + message);
			}
		}, 1);
		for (int i = 2; i < args.length; i++)
			KafkaTopicProducer.getInstance().send(args[1], args[i]);
		Thread.sleep(5000);
		consumer.shutdown();
	}
	
}
