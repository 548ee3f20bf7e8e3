/*
 * Sends a text log record as UDP datagrams, one per destination. The list form splits a
 * semicolon-separated string of host:port pairs and calls the single-destination form for each
 * pair, which opens a fresh socket, sends one packet and closes it.
 */
package cn.com.velvafen.caserver.common;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SyslogUtil {
    /**
     * The host is resolved by InetAddress.getByName, so a name that cannot be resolved throws
     * UnknownHostException before any socket is opened.
     */
    public static void sendSyslog (String dest , int port , String syslog) throws UnknownHostException, IOException {
        InetAddress destAddress = InetAddress.getByName(dest) ;
        // String.getBytes() without an argument encodes with the platform default charset.
        byte[] buffer = syslog.getBytes() ;
        DatagramPacket packet = new DatagramPacket(buffer,buffer.length,destAddress,port) ;
        DatagramSocket socket = new DatagramSocket() ;
        try {
            socket.send(packet); 
        } catch (Exception e) { 
            e.printStackTrace(); 
        }finally{
            socket.close();
        }
    }
        
    public static void sendSyslog(String IpPort , String syslog) throws UnknownHostException, IOException {
        String []ipPorts=IpPort.split(";");
        if(ipPorts!=null){
	        for(int i=0;i<ipPorts.length;i++){
	        	String[] ipPort=ipPorts[i].split(":");
	        	// Entries that are not exactly host:port are skipped; a non-numeric port throws
	        	// NumberFormatException, which stops the remaining destinations.
	        	if(ipPort!=null&&ipPort.length==2)
	        	   sendSyslog(ipPort[0],Integer.parseInt(ipPort[1]),syslog);
	        }	
        }else
        	return;
       
    }
    
    /**
     * Sends one sample record to a single collector on the standard syslog port.
     */
    public static void main(String[] args) throws IOException {
        String syslog="class=\"VENUSCA_APPOPER\" type=\"2\" time=\"2013-12-20 15:16:19\" src_ip=\"192.168.1.88\" dst_ip=\"192.168.1.13\" src_port=\"55400\" dst_port=\"8089\" src_mac=\"\" dst_mac=\"\" protocol=\"SOAP\" start_time=\"2013-12-10 15:16:19\" end_time=\"2013-12-20 11:26:19\" primary_user=\"testuser\" secondary_user=\"\" operation=\"\" content=\"认证成功\" dev_ip=\"192.168.1.232\" dev_port=\"8089\" dev_mac=\"\" authen_status=\"Success\" log_level=\"1\" session_id=\"\" param_len=\"\" param=\"\"";
    	SyslogUtil.sendSyslog("203.0.113.178:514", syslog);
        System.out.println("发送完成!");
    }
}
