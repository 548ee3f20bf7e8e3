/*
 * Loads the classpath file /caconfig.properties and copies its entries into the static fields of
 * Prop, which the rest of the program reads afterwards, so initConfig must run before any of those
 * fields are used. A main method prints the loaded values and shows how BROADCAST_DTIMER is turned
 * into a number of seconds, either as a plain integer or as a product written with asterisks.
 */
package cn.com.velvafen.caserver.common;

import cn.com.velvafen.caserver.api.Prop;

import java.io.InputStream;
import java.util.Properties;

public class CaConfig {
    /**
     * The leading slash makes Class.getResourceAsStream resolve the name from the classpath root
     * rather than relative to this class's package.
     */
    private static String caconfig = "/caconfig.properties";

    public static String SERVICE = "service";
    public static String AUTH = "auth";
    public static String QUERY = "query";
    public static String AUDIT = "audit";
    public static String BROADCAST = "broadcast";


    /**
     * Reads every key once and overwrites the matching Prop field, so calling it again reloads the
     * file.
     */
    public static void initConfig(){
        Properties props = new Properties();
        // If the resource is absent the stream is null and Properties.load throws, which is
        // wrapped in a RuntimeException, so start-up stops instead of running with empty settings.
        try (InputStream in = CaConfig.class.getResourceAsStream(caconfig)) {
            props.load(in);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // A key missing from the file leaves its field null; values are stored as raw strings,
        // with no trimming or type conversion.
        Prop.SERVICE_IP = props.getProperty("SERVICE_IP");
        Prop.SERVICE_PORT = props.getProperty("SERVICE_PORT");
        Prop.QUERY_IP = props.getProperty("QUERY_IP");
        Prop.QUERY_PORT = props.getProperty("QUERY_PORT");
        Prop.AUTH_IP = props.getProperty("AUTH_IP");
        Prop.AUTH_PORT = props.getProperty("AUTH_PORT");
        Prop.SMS_IP = props.getProperty("SMS_IP");
        Prop.SMS_PORT = props.getProperty("SMS_PORT");
        Prop.IP_PORT = props.getProperty("IP_PORT");
        Prop.BROADCAST_IP_PORT = props.getProperty("BROADCAST_IP_PORT");
        Prop.BROADCAST_CLASS = props.getProperty("BROADCAST_CLASS");
        Prop.BROADCAST_DTIMER = props.getProperty("BROADCAST_DTIMER");
        Prop.BUSINESS_CODE = props.getProperty("BUSINESS_CODE");
        Prop.BUSINESS_NAME = props.getProperty("BUSINESS_NAME");
        Prop.KEY = props.getProperty("KEY");
        Prop.USERNAME = props.getProperty("USERNAME");
        Prop.PASSWORD = props.getProperty("PASSWORD");
    }

    public static void main(String[] args) {
        initConfig();
        System.out.println(Prop.SERVICE_IP);
        System.out.println(Prop.SERVICE_PORT);
        System.out.println(Prop.AUTH_IP);
        System.out.println(Prop.AUTH_PORT);
        System.out.println(Prop.QUERY_IP);
        System.out.println(Prop.QUERY_PORT);
        System.out.println(Prop.IP_PORT);
        System.out.println(Prop.BROADCAST_IP_PORT );
        System.out.println(Prop.BROADCAST_CLASS == null);
        System.out.println(Prop.BROADCAST_DTIMER == null);
        System.out.println(Prop.BUSINESS_CODE );
        System.out.println(Prop.BUSINESS_NAME );
        System.out.println(Prop.KEY );
        System.out.println(Prop.USERNAME);
        System.out.println(Prop.PASSWORD);

        // Stays at 300 when the setting is null, empty, or cannot be read as a number or a product
        // of numbers.
        int broadcast_dtimer = 300;
        if(Prop.BROADCAST_DTIMER != null && !"".equals(Prop.BROADCAST_DTIMER)) {
            System.out.println("=======Prop.BROADCAST_DTIMER==" +Prop.BROADCAST_DTIMER );
            try {
                broadcast_dtimer = Integer.parseInt(Prop.BROADCAST_DTIMER) ;
                System.out.println("broadcast_dtimer=1=" +broadcast_dtimer  );
            } catch (NumberFormatException e) {
                // 形如 "5*60" 的乘积表达式
                String []dtimer = Prop.BROADCAST_DTIMER.split("\\*");
                boolean allNumbers = true;
                int dt = 1;
                if(dtimer != null && dtimer.length > 0) {
                    for(String d: dtimer) {
                        try {
                            dt = dt * Integer.parseInt( d) ;
                        } catch (NumberFormatException e2) {
                            allNumbers = false;
                            break;
                        }
                    }
                    // Only applied when every factor parsed: "5*60" gives 5 × 60 = 300, while
                    // "5*m" breaks out at "m" and the default is kept.
                    if(allNumbers) {
                        broadcast_dtimer = dt;
                        System.out.println("broadcast_dtimer=2=" +broadcast_dtimer  );
                    }
                }
            }
        }
        System.out.println("broadcast_dtimer=3=" +broadcast_dtimer  );

    }

}
