/*
 * Empty serializable type with no fields or methods.
 */
package cn.com.velvafen.caserver.model.sysm;

import java.io.Serializable;

public class SysmOrg implements Serializable {
}
