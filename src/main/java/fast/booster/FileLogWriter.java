/*
 * Appends lines to the log file at filePath, opening the writer lazily and again after close.
 * writeLog first makes sure the file exists, then opens the stream if both writer and channel are
 * null. It then writes one line under an exclusive file lock and flushes. Each IOException path
 * becomes a ServiceException with code 10. writeLog and close are synchronized on this, but open
 * is not.
 */
package fast.booster;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class FileLogWriter {
    private String filePath;
    private LoggerModule loggerModule;

    private BufferedWriter writer;
    private FileChannel fileChannel;

    public FileLogWriter(LoggerModule loggerModule,String filePath) {
        this.filePath = filePath;
        this.loggerModule = loggerModule;
    }

    /**
     * Both fields are nulled, so the next writeLog opens the file again. An IOException is
     * rethrown as ServiceException code 10.
     */
    public synchronized void  close()throws  ServiceException{
        try {
            if(fileChannel!=null){
                fileChannel.close();
                fileChannel=null;
            }
            if(writer!=null){
                writer.close();
                writer=null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw  new ServiceException(10,"BufferedWriter close error");
        }
    }

    /**
     * A null or already existing file is left alone. The creation time in loggerModule's log info
     * is set only when createNewFile actually made the file, so an existing log keeps its recorded
     * time.
     */
    private void ensureLogFile(File f) throws ServiceException  {
        if (f != null && !f.exists()) {
            FileUtils.ensureParentDir(f);
            try {
                if(f.createNewFile()){
                    loggerModule.getLogInfo().setCreateTime(System.currentTimeMillis());
                }
            } catch (IOException e) {
                throw  new ServiceException(10,"create log file failed");
            }
        }
    }

    public synchronized void writeLog(String content) throws ServiceException {
        ensureLogFile(new File(filePath));
        // The stream is opened only when both handles are null, which is true on first use or
        // after close.
        if(fileChannel==null&&writer==null){
            open();
        }
        FileLock flock = null;

        try {
            if(fileChannel!=null){
                // lock() blocks until an exclusive lock on the whole file is held, so other
                // writers that use file locks cannot interleave lines.
                flock=fileChannel.lock();
            }
            writer.write(content);
            writer.newLine();
            // Flushing inside the try pushes the line out before the lock is released in finally.
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw  new ServiceException(10,"record a log error failed");
        }finally {
            // If release throws, its ServiceException replaces any exception already thrown from
            // the try block.
            if(flock!=null){
                try {
                    flock.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw  new ServiceException(10,"file release failed");

                }
            }
        }

    }

    /**
     * FileOutputStream is opened in append mode, so an existing log is kept. The channel and
     * the writer share that one stream.
     */
    public void open() throws ServiceException {
        try {
            // The channel and the writer share one stream, so closing either one affects the
            // other.
            FileOutputStream outputStream=new FileOutputStream(filePath, true);
            fileChannel=outputStream.getChannel();
            writer = new BufferedWriter(new OutputStreamWriter(outputStream));
        } catch (IOException e) {
            e.printStackTrace();
            throw  new ServiceException(10,"create FileWriter failed");

        }
    }
}
