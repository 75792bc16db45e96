/*
 * Drains one Kafka stream on its own thread, turning each message's bytes into a string and
 * handing it to a receiver or, when none is given, printing it.
 */
package main;

import kafka.consumer.ConsumerIterator;
import kafka.consumer.KafkaStream;

public class ConsumerThread implements Runnable{

	private KafkaStream<byte[],byte[]> m_stream;
    private int m_threadNumber;
    private MsgReceiver sendToMe;
     
    public ConsumerThread(KafkaStream<byte[],byte[]> a_stream,int a_threadNumber, MsgReceiver sendToMe){
        this.m_threadNumber = a_threadNumber;
        this.m_stream = a_stream;
        this.sendToMe = sendToMe;
    }
     
        public void run()  {
            ConsumerIterator<byte[], byte[]> it = m_stream.iterator();
                // here consequently checks for new messages in kafka and get it
                while( it.hasNext() ){
                	// With a null receiver each message goes to standard output; bytes are decoded
                	// with the platform default charset.
                	if ( sendToMe != null )
                		sendToMe.execute( new String( it.next().message() ) );
                	else
                		System.out.println("Msg: " + new String( it.next().message() ) );
                }
        }

}
