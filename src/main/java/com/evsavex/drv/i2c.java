/*
 * Singleton wrapper over native I2C calls. open keeps the descriptor returned by the native side,
 * and read, write and close pass that stored value back, so it is -1 until open runs.
 */
package com.evsavex.drv;

public class i2c 
{
    private static final String TAG = "I2C";
        
    private boolean isOpen = false;
    private int fd = -1;
    private i2c()	{
	} 

    private static final i2c m_i2c = new i2c();
    static
    {
        System.loadLibrary("i2c_jni");
    }
	
    public static i2c getInstance()
    {
        return m_i2c;
    }

    public int open() 
    {
    	if(isOpen) 
    	{
			return fd;
		}
    	
    	fd = jopen();
    	
    	// Only a positive descriptor marks the device open. A zero or negative result is still
    	// returned but leaves isOpen false, so a later open retries.
    	if(fd > 0)
    	{
			isOpen = true;
		}
    	
        return fd;
    }
    
    public int close()
    {
        int ret = 0;
        
        // The state is reset whatever jclose returns, so fd is -1 afterwards even if closing
        // failed.
        isOpen = false;
        ret = jclose(fd);
        fd = -1;
        
        return ret;
    }
    public int read()
    {
        int ret = 0;
        
        ret = jread(fd);
        
        return ret;
    }    
    public int write(int data)
    {
        int ret = 0;
        
        ret = jwrite(fd, data);
        
        return ret;
    }  
    public int Drv_SetI2CPower(int OnOff)
    {
        int ret = 0;
        
        ret = SetI2CPower(OnOff);
        
        return ret;
    }
    private static native int jopen();
    private static native int jclose(int fd);
    private static native int jread(int fd);
    private static native int jwrite(int fd,int data);
    private static native int SetI2CPower(int OnOff);
    
}
