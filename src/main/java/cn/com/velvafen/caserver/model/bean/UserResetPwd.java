/*
 * Empty serializable type with no fields or methods.
 */
package cn.com.velvafen.caserver.model.bean;

import java.io.Serializable;

public class UserResetPwd implements Serializable {
}
