/*
 * Empty serializable type with no fields or methods.
 */
package cn.com.velvafen.caserver.model.query;

import java.io.Serializable;

public class QueryOrgBean implements Serializable {
}
