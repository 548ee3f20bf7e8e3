/*
 * Empty serializable type with no fields or methods.
 */
package cn.com.velvafen.caserver.model;

import java.io.Serializable;

public class UserUnlock implements Serializable {
}
