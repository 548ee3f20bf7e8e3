package cn.com.velvafen.caserver.api.persistence;

import cn.com.velvafen.caserver.model.sysm.SysmVersion;

/**
 *定义持久层接口，供其它应用实现
 */
public interface Persistence {
	/**
	 * 持久化变更数据版本信息
	 * @param version 数据版本
	 */
	public void execute(SysmVersion version);
}
