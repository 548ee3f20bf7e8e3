/*
 * Turns a map into a JSON string through one shared Jackson ObjectMapper.
 */
package cn.com.velvafen.caserver.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

public class JackJson {

    private static ObjectMapper mapper = new ObjectMapper();

    /**
     * Map转JSON字符串
     */
    public static String getBasetJsonData(Map<?, ?> map) {
        try {
            return mapper.writeValueAsString(map);
        } catch (JsonProcessingException e) {
            // Wraps the checked Jackson exception so callers need not declare or catch it.
            throw new RuntimeException(e);
        }
    }
}
