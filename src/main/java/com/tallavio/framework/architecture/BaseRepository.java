package com.tallavio.framework.architecture;

/**
 * 数据仓库（网络、本地数据的访问层）的基类
 */
public abstract class BaseRepository {
}
