/*
 * Copies or deletes a file tree on a new background thread and reports progress on the main
 * thread. Each copyTo or delete call snapshots the file and both listeners into its own Task, so
 * later setter calls leave a running operation alone. The worker checks that the source exists,
 * measures totals, posts START, runs the job and posts FINISH. Any IOException or RuntimeException
 * stops the walk and posts ERROR instead. Task counters change only on the worker thread, and each
 * post copies them for the main thread.
 */
package com.tallavio.framework.file;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 构造器模式的文件操作：复制、删除一个文件或文件夹。
 * <p>
 * 操作在工作线程中进行；进度按字节报给 {@link FileProgressListener}，按文件个数报给
 * {@link FileOperationListener}，回调都在主线程。出错时回调 onError，不再回调 onFinish。
 */
public class FileOperator {
    /**
     * Each read posts a byte-progress event, so a 1 MiB file produces at least 16 of them plus one
     * for the finished file.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File file;
    private FileProgressListener progressListener;
    private FileOperationListener operationListener;

    public FileOperator setFile(File file) {
        this.file = file;
        return this;
    }

    public FileOperator setProgressListener(FileProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public FileOperator setOperationListener(FileOperationListener operationListener) {
        this.operationListener = operationListener;
        return this;
    }

    /**
     * 把文件或文件夹复制为 target（target 是副本的路径；已有的同名文件被覆盖，文件夹合并）
     *
     * @param target 副本
     */
    public void copyTo(final File target) {
        start(new Job() {
            @Override
            public void run(Task task, File source) throws IOException {
                // Checked on the worker after START was posted, so a null target arrives as
                // onStart followed by onError.
                if (target == null) {
                    throw new IOException("目标为空");
                }
                // Canonical paths make different spellings of one location compare equal.
                // Appending the separator keeps a sibling such as /a/bc from counting as inside
                // /a/b, while /a/b/c does count.
                String sourcePath = source.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (targetPath.equals(sourcePath) || targetPath.startsWith(sourcePath + File.separator)) {
                    throw new IOException("不能复制到自身之中: " + target);
                }
                copy(task, source, target);
            }
        });
    }

    /**
     * 删除文件或文件夹（连同其中的一切；文件夹中的链接只删链接本身）
     */
    public void delete() {
        start(new Job() {
            @Override
            public void run(Task task, File source) throws IOException {
                delete(task, source);
            }
        });
    }

    private void start(final Job job) {
        final File source = file;
        final Task task = new Task(progressListener, operationListener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing source posts ERROR without any START.
                    if (source == null || !source.exists()) {
                        throw new IOException("文件不存在: " + source);
                    }
                    // Totals are counted before START, so the first progress event already carries
                    // them.
                    task.measure(source);
                    task.post(Task.START, null);
                    job.run(task, source);
                    task.post(Task.FINISH, null);
                } catch (IOException | RuntimeException e) {
                    // String.valueOf turns a null exception message into the text "null".
                    task.post(Task.ERROR, String.valueOf(e.getMessage()));
                }
            }
        }, "FileOperator").start();
    }

    private static void copy(Task task, File source, File target) throws IOException {
        if (source.isDirectory()) {
            // An existing target folder is reused, which is how folders merge; if a plain file
            // sits at that path, mkdirs fails and the copy stops.
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("无法创建文件夹: " + target);
            }
            for (File child : listChildren(source)) {
                copy(task, child, new File(target, child.getName()));
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("无法创建文件夹: " + parent);
        }
        // FileOutputStream truncates an existing target, so it is overwritten rather than appended
        // to.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                task.addBytes(read);
            }
        }
        // Counted only after both streams have closed without error.
        task.addFile();
    }

    private static void delete(Task task, File target) throws IOException {
        // A link to a folder is not entered: it is removed as a single entry and counted as a
        // file.
        boolean directory = target.isDirectory() && !isLink(target);
        // Read before deletion, since a deleted file reports length 0.
        long length = target.length();
        if (directory) {
            for (File child : listChildren(target)) {
                delete(task, child);
            }
        }
        if (!target.delete()) {
            throw new IOException("无法删除: " + target);
        }
        // Folders add neither bytes nor a file count, matching measure.
        if (!directory) {
            task.addBytes(length);
            task.addFile();
        }
    }

    private static File[] listChildren(File directory) throws IOException {
        // listFiles returns null for a non-folder or a read failure; turning that into an
        // IOException routes it to onError.
        File[] children = directory.listFiles();
        if (children == null) {
            throw new IOException("无法读取文件夹: " + directory);
        }
        return children;
    }

    /**
     * 是否为符号链接：其规范路径与（父目录规范化后的）绝对路径不同
     */
    private static boolean isLink(File file) throws IOException {
        // Only the parent is made canonical, so a link in the last name shows up as a difference:
        // for /d/l pointing at /d/t, the canonical form is /d/t while the absolute form is /d/l. A
        // bare name with no parent is compared as it is.
        File parent = file.getParentFile();
        File inCanonicalParent = parent == null ? file : new File(parent.getCanonicalFile(), file.getName());
        return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
    }

    private interface Job {
        void run(Task task, File source) throws IOException;
    }

    /**
     * 一次操作的计数与回调
     */
    private class Task {
        static final int START = 0;
        static final int PROGRESS = 1;
        static final int ERROR = 2;
        static final int FINISH = 3;

        private final FileProgressListener progress;
        private final FileOperationListener operation;
        private long totalBytes;
        private long totalFiles;
        private long doneBytes;
        private long doneFiles;

        Task(FileProgressListener progress, FileOperationListener operation) {
            this.progress = progress;
            this.operation = operation;
        }

        /**
         * 统计总字节数与文件数（文件夹本身不计）
         */
        void measure(File source) throws IOException {
            if (source.isDirectory() && !isLink(source)) {
                for (File child : listChildren(source)) {
                    measure(child);
                }
            } else {
                totalBytes += source.length();
                totalFiles++;
            }
        }

        void addBytes(long bytes) {
            doneBytes += bytes;
            post(PROGRESS, null);
        }

        void addFile() {
            doneFiles++;
            post(PROGRESS, null);
        }

        /**
         * Copies the counters at post time, so each main-thread callback reports the values of its
         * own moment even after the worker has moved on.
         */
        void post(final int event, final String message) {
            final long bytes = doneBytes;
            final long files = doneFiles;
            final long allBytes = totalBytes;
            final long allFiles = totalFiles;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event, message, bytes, allBytes, files, allFiles);
                }
            });
        }

        /**
         * The progress listener gets byte counts and the operation listener gets file counts;
         * FINISH falls into the default branch.
         */
        private void dispatch(int event, String message, long bytes, long allBytes, long files, long allFiles) {
            switch (event) {
                case START:
                    if (progress != null) progress.onStart();
                    if (operation != null) operation.onStart();
                    break;
                case PROGRESS:
                    if (progress != null) progress.onProgress(bytes, allBytes);
                    if (operation != null) operation.onProgress(files, allFiles);
                    break;
                case ERROR:
                    if (progress != null) progress.onError(message);
                    if (operation != null) operation.onError(message);
                    break;
                default:
                    if (progress != null) progress.onFinish();
                    if (operation != null) operation.onFinish();
                    break;
            }
        }
    }
}
