/*
 * Starts an embedded ZooKeeper and Kafka broker once, then tests delivery, group resumption, the
 * default printing receiver and the producer's config map against them. Received queues messages
 * so a test can wait for asynchronous delivery.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.server.NIOServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.BeforeClass;
import org.junit.Test;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServerStartable;

public class KafkaTopicTest {

	private static final String ZK = "127.0.0.1:12181";
	
	private static class Received extends MsgReceiver {
		private LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<String>();
		
		public void execute(String message) {
			messages.add(message);
		}
		
		String next() throws InterruptedException {
			// Returns null after 30 seconds without a message, so a lost message fails the
			// assertion instead of hanging.
			return messages.poll(30, TimeUnit.SECONDS);
		}
	}
	
	@BeforeClass
	public static void startBroker() throws Exception {
		// The target directory must already exist; this one directory holds ZooKeeper's snapshots
		// and logs and the broker's log.
		File dir = Files.createTempDirectory(new File("target").toPath(), "kafka").toFile();
		NIOServerCnxnFactory zooKeeper = new NIOServerCnxnFactory();
		zooKeeper.configure(new InetSocketAddress("127.0.0.1", 12181), 60);
		// A tick time of 500 milliseconds.
		zooKeeper.startup(new ZooKeeperServer(dir, dir, 500));
		Properties props = new Properties();
		props.load(new StringReader("broker.id=0\nport=19092\nhost.name=127.0.0.1\nzookeeper.connect=" + ZK + "\nlog.dir=" + dir + "/log"));
		new KafkaServerStartable(new KafkaConfig(props)).startup();
		// The producer's config map reads system properties, so this points it at the embedded
		// broker.
		System.setProperty("metadata.broker.list", "127.0.0.1:19092");
	}
	
	@Test
	public void namedGroupReceivesInOrderAndResumesAfterShutdown() throws Exception {
		Received first = new Received(), second = new Received();
		KafkaTopicConsumer consumer = new KafkaTopicConsumer(ZK, "group", "named", first);
		KafkaTopicProducer.getInstance().send("named", "a");
		KafkaTopicProducer.getInstance().send("named", "b");
		assertEquals("a", first.next());
		assertEquals("b", first.next());
		consumer.shutdown();
		
		KafkaTopicProducer.getInstance().send("named", "c");
		// Same group as before, so it must resume after the committed offsets and see "c" rather
		// than "a" again.
		consumer = new KafkaTopicConsumer(ZK, "group", "named", second, 1);
		assertEquals("c", second.next());
		consumer.shutdown();
	}
	
	@Test
	public void defaultGroupWithoutReceiverPrints() throws Exception {
		PrintStream stdout = System.out;
		final Received printed = new Received();
		// Only println(String) is redirected into the queue, so the printed line can be awaited.
		System.setOut(new PrintStream(stdout) {
			public void println(String line) {
				printed.execute(line);
			}
		});
		// A null receiver is expected to print "Msg: " plus each message.
		KafkaTopicConsumer consumer = new KafkaTopicConsumer(ZK, "printed", null, 1);
		KafkaTopicProducer.getInstance().send("printed", "e");
		assertEquals("Msg: e", printed.next());
		consumer.shutdown();
		System.setOut(stdout);
	}
	
	@Test
	public void configMapHoldsSystemProperties() {
		assertEquals("127.0.0.1:19092", KafkaTopicProducer.getConfigMap().get("metadata.broker.list"));
	}
	
}
