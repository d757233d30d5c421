package com.tallavio.framework.file;

import java.io.File;

/**
 * 构造器模式的文件：由父目录和子路径得到文件
 */
public class FileBuilder {
    private File parent;
    private String child;

    public FileBuilder setParent(File parent) {
        this.parent = parent;
        return this;
    }

    public FileBuilder setChild(String child) {
        this.child = child;
        return this;
    }

    /**
     * 得到文件（不在磁盘上创建它）
     *
     * @return parent 下的 child；parent 为 null 时 child 按相对路径处理
     */
    public File build() {
        return new File(parent, child);
    }
}
