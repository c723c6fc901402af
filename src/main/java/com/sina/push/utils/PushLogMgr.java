/*
 * Appends structured log records to a text file on external storage, in a directory named by the
 * MD5 hex of the stored uid. writeLog and writeLogHB hand each write to PushThreadPool; the task
 * holds the instance's lock object, calls prepareLogFile to resolve and check the file, takes a
 * FileLock on the file's channel, and then lets recordLog append the record. No record is written
 * when prepareLogFile returns null: logging switched off in preferences, no SD card, a directory
 * over 3 MB, or a missing appid, gdid or uid. Each record is a JSON-like object whose one value
 * joins type, gdid, contents, time and a constant with "|", and every record after the first is
 * preceded by a comma.
 */
package com.sina.push.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.sina.push.concurrent.PushThreadPool;
import com.sina.push.net.http.NetworkState;
import com.sina.push.net.http.NetworkState.NetStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Callers pass one of the LOG_TYPE_* codes as a string in the first position of writeLog's values,
 * as writeIOExLog does with LOG_TYPE_IO_EX + "".
 */
public class PushLogMgr{
	
    //log 写入格式
	/**
	 * ,分割符
	 */
	private final static String LOG_CONTENT_SEPRATOR = ",";
    /**
     * |分割符   协议 区分字段
     */
	private final static String LOG_SEPRATOR = "|";
	/**
	 * 系统落地tag
	 */
	private final static String TAG = "mpskey";
	/**
	 * 系统落地文件名
	 */
    private final static String LOG_FILENAME = "mps_push_log.txt";
    /**
     * 系统日志大小 3M
     */
    private final static long MAX_FILE_LENGTH = 1024 * 1024 * 3;
    

    /**
     * 注册gdid成功
     */
    public final static int LOG_TYPE_REGISTER_GDID_SUCCESS = 1;
    /**
     * 连接日志
     */
	public static final int LOG_TYPE_CONN = 3;
	/**
	 * mps初始化
	 */
	public static final int LOG_TYPE_MPS_INIT = 4;
	/**
	 * 鉴权
	 */
	public static final int LOG_TYPE_LOGIN = 5;
	
	/**
	 * 状态变化处理
	 */
	public static final int LOG_TYPE_STATUS_DATASTATE = 6;
	
	/**
	 * 收到消息
	 */
	public static final int LOG_TYPE_RECV_PUSH = 7;
	
	/**
	 * 服务器回调
	 */
	public static final int LOG_TYPE_CALL_HTTPMSG = 8;
	/**
	 * io 异常
	 */
	public static final int LOG_TYPE_IO_EX = 9;
	/**
	 * 接口错误
	 */
	public static final int LOG_TYPE_API_ERR = 10;
	
	/**
	 * 服务启动
	 */
	public static final int LOG_TYPE_SERVICE_START = 12;
	
	/**
	 * 服务停止
	 */
	public static final int LOG_TYPE_SERVICE_STOP = 13;
	
	/**
     * 业务逻辑错误
     */
	public static final int LOG_TYPE_LOCAL_ERR = 14;
	
	public static final int LOG_TYPE_SOCKET_TIME = 15;
	
	/**
	 * 网络流量统计
	 */
    public static final int LOG_TYPE_NET_TRAFFIC = 16;
    
    public static final int LOG_TYPE_HEARTBEAT = 17;
    
    /**
     * 类型区分    LOG_TYPE_PACKET
     * DisConnect 与 相关的日志写入类型使用这个
     */
    public static final int LOG_TYPE_DISCONNECT_PACKET = 18;
    
    public static final int LOG_TYPE_SERVICE_TIME = 19;
    
    /**
     * Holds the uid, gdid, appid and the logging switch, which are read again on every write, so
     * changes take effect on the next record.
     */
    private PreferenceUtil mPref;

    private Context mContext;
    
    /**
     * A per-instance monitor that keeps the pool's write tasks from running at once within this
     * process; the FileLock taken inside it also covers other processes.
     */
    Object lock = new Object();
    
    /**
     * 单例模式
     */
    private static PushLogMgr instance;
    /**
     * Synchronized so that concurrent first calls build only one instance; the Context from the
     * first call is kept, and later calls ignore their argument.
     */
    public static synchronized PushLogMgr getInstance(
            Context context){
        if(instance == null) {
            instance = new PushLogMgr(context);
        }
        return instance;
    }

    private PushLogMgr(Context context){
        this.mContext = context;
        mPref = PreferenceUtil.getInstance(mContext);
    }
    
    /**
     * 获取日志路径
     * @return
     */
    private String getLogPath(){
        long uid = mPref.getUid();
        // A uid of zero or below yields null, and getLogDir then yields null as well.
        if(uid > 0){
            // The result is relative to the external storage root, e.g. uid 123 gives
            // "/sina/weibo/.log/" + MD5.hexdigest("123") + "/".
            return "/sina/weibo/.log/" + MD5.hexdigest(String.valueOf(uid)) + "/";
        } else {
            return null;
        }
    }

    /**
     * 日志目录
     * @return
     */
    private String getLogDir(){
        String dir = getLogPath();
        if(dir != null){
            // The external storage root is prefixed to the relative path, giving
            // "<root>/sina/weibo/.log/<hash>/".
            String sdCard = Environment.getExternalStorageDirectory().toString();
            StringBuilder builder = new StringBuilder(sdCard);
            builder.append(dir);
            return builder.toString();
        } else {
            return null;
        }
    }
    
    /**
     * 将日志写入文件
     */
    public void writeLog(final String... values){
    	// 此处应该异步写入
        PushThreadPool.getInstance().executeRunnable(new Runnable() {
            @Override
            public void run() {
            	// Only one write task at a time runs the prepare, lock and append steps below.
            	synchronized (lock) {
                	File file = null;
                	FileLock fileLock = null;
                	FileOutputStream outputStream = null;
                	try {
                		file = prepareLogFile();
                		if(file != null){
                			outputStream = new FileOutputStream(file,true);
                			// lock() blocks until this channel holds an exclusive lock on the
                			// file; recordLog then appends through its own separate stream.
                			fileLock = outputStream.getChannel().lock();
                			recordLog(file,values);
                		}
                	}catch (Exception e) {
                		e.printStackTrace();
					}finally{
						// fileLock is null when no file was prepared or when lock() threw, and
						// then there is nothing to release.
						if (null != fileLock) {
							try {
								fileLock.release();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
                }
			}
        });
    }
    
    /**
     * 将日志写入文件
     */
    public void writeLogHB(final String... values){
    	// 此处应该异步写入
        PushThreadPool.getInstance().executeRunnable(new Runnable() {
            @Override
            public void run() {
            	synchronized (lock) {
                	File file = null;
                	FileLock fileLock = null;
                	FileOutputStream outputStream = null;
                	try {
                		file = prepareLogFile();
                		if(file != null){
                			outputStream = new FileOutputStream(file,true);
                			fileLock = outputStream.getChannel().lock();
                			recordLog(file,values);
                		}
                	}catch (Exception e) {
                		e.printStackTrace();
					}finally{
						if (null != fileLock) {
							try {
								fileLock.release();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
                }
			}
        });
    }
    
    public void writeIOExLog(IOException ex,String method){
        // Nothing is logged while the network status is UNKNOW or no Context is held; otherwise
        // the record carries type 9, the exception message, the status name, the local IP and the
        // caller's method name.
        if(NetworkState.netStatus != NetStatus.UNKNOW && mContext != null ){
        	writeLog(LOG_TYPE_IO_EX + "",ex.getMessage(),NetworkState.netStatus.name(),
        			 SinaPushUtil.getLocalIp(mContext),method);
        }
    }
    
    /**
     * 准备日志文件，日志目录大于3M时不再写入
     * @return
     */
    final File prepareLogFile() {
        File logFile = null;
        File logDir = null;
        try {
        	 //判断是否保存日志开关
        	 //判断sd卡是否存在
            if( mPref.isClientLoggable() &&  SinaPushUtil.isSDCardExist()  ){
	            // If getLogDir returns null, the File constructor throws NullPointerException; the
	            // catch below handles it, and null is returned.
	            logDir = new File(getLogDir());
	            if(!logDir.exists()){
	                // mkdirs creates any missing parent directories; its result is only logged,
	                // and a failure surfaces later when the file is opened.
	                boolean result = logDir.mkdirs();
	                LogUtil.warning("logDir 不存在 ，新建 result =  " + result);
	            }
	            
	            //判断文件是否超过3M
	            if(SinaPushUtil.getDirectoryFileSize(logDir) > MAX_FILE_LENGTH){
	                LogUtil.warning("logFile overload!");
	            }else{
		            // All three values must be present: a non-null appid, a non-empty gdid and a
		            // non-zero uid. Otherwise logFile stays null and the record is dropped.
		            if (mPref.getAppid() != null && !TextUtils.isEmpty(mPref.getGdid())
		                        && mPref.getUid() != 0L) {
		                // This only builds the path; the file itself is created by the first
		                // FileOutputStream opened in append mode.
		                logFile = new File(logDir, LOG_FILENAME);
		                LogUtil.verbose("Prepare logFile: " + logFile.getAbsolutePath() 
		                		+ File.separator + logFile.getName());
		            }else{
		                LogUtil.warning("Parameter missing, can't write log!");
		            }
	            }
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        return logFile;
    }
    
    /**
     * 将日志写入文件中
     * @param file
     * @param values
     */
    final void recordLog(File file, String... values) {
        FileOutputStream outputStream = null;

        try {
            // Every record opens, writes, flushes and closes its own append stream, so nothing
            // stays open between writes.
            outputStream = new FileOutputStream(file, true);
            
            // A non-empty file already holds records, so a leading comma keeps them
            // comma-separated; the first record in a new file has no leading comma.
            if (file.length() > 0) {
            	outputStream.write(LOG_CONTENT_SEPRATOR.getBytes());
            	outputStream.write(getLogContentStr(values).getBytes("UTF-8"));
            } else {
            	outputStream.write(getLogContentStr(values).getBytes("UTF-8"));
            }

            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                    outputStream = null;
                } catch (IOException ex) {
                }
            }
        }
    }

    private String getLogContentStr(String... values) {
        // A null or empty values array gives an empty string, so at most a lone separator comma is
        // written.
        if (values == null || values.length == 0) {
            return "";
        }

        return formatContentStyle(values);
    }

    private String formatContentStyle(String... values) {
    	StringBuffer result = new StringBuffer();
    	String type = "";
    	// gdid is read at format time, not when writeLog was called.
    	String gdid = mPref.getGdid();
    	
    	StringBuffer contents = new StringBuffer();
        //组装日志内容
        if (values != null && values.length > 0) {
            final int length = values.length;
            for (int i = 0; i < length; i++) {
            	// Index 0 becomes the type, middle values get a trailing comma and the last one
            	// none; e.g. ("9","msg","WIFI","m") gives type "9" and contents "msg,WIFI,m",
            	// while a single value leaves contents empty.
            	if(i == 0){
            		//第一个对象是 类型的值
            		type = values[0];
            	}else if(i == length -1){
            		//最后一个
            		contents.append(values[length -1]);
            	}else{
            		contents.append(values[i]).append(",");
            	}
            }
        }
        //生成时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        String time = sdf.format(new Date());
        // Builds e.g. {"mpskey":"9|<gdid>|msg,WIFI,m|<yyyy-MM-dd HH:mm:ss>|260"}, where the values
        // inside are joined with "|" and are not escaped.
        result.append("{\"").append(TAG).append("\":\"").append(type).append(LOG_SEPRATOR)
        .append(gdid).append(LOG_SEPRATOR).append(contents.toString()).append(LOG_SEPRATOR)
        .append(time).append(LOG_SEPRATOR).append("260").append("\"}");
        LogUtil.verbose("writeLog: " + result.toString());
        return result.toString();
    }
}
