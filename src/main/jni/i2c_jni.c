/* Native half of com.evsavex.drv.i2c */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <fcntl.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_com_evsavex_drv_i2c_jopen(JNIEnv *env, jclass cls)
{
    char *dev = getenv("I2C_DEV");
    return open(dev ? dev : "/dev/i2c-0", O_RDWR);
}

JNIEXPORT jint JNICALL Java_com_evsavex_drv_i2c_jclose(JNIEnv *env, jclass cls, jint fd)
{
    return close(fd);
}

JNIEXPORT jint JNICALL Java_com_evsavex_drv_i2c_jread(JNIEnv *env, jclass cls, jint fd)
{
    unsigned char b;
    return read(fd, &b, 1) == 1 ? b : -1;
}

JNIEXPORT jint JNICALL Java_com_evsavex_drv_i2c_jwrite(JNIEnv *env, jclass cls, jint fd, jint data)
{
    unsigned char b = data;
    return write(fd, &b, 1);
}

JNIEXPORT jint JNICALL Java_com_evsavex_drv_i2c_SetI2CPower(JNIEnv *env, jclass cls, jint OnOff)
{
    char *path = getenv("I2C_POWER");
    FILE *f = path ? fopen(path, "w") : NULL;
    if(f == NULL)
        return -1;
    fprintf(f, "%d", OnOff);
    return fclose(f) == 0 ? 0 : -1;
}
