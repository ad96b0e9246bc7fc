INC = $(dir $(realpath $(shell which javac)))../include

all:
	javac -d target src/main/java/com/evsavex/drv/i2c.java
	gcc -shared -fPIC -I$(INC) -I$(INC)/linux -o target/libi2c_jni.so src/main/jni/i2c_jni.c

test: all
	javac -cp target -d target src/test/java/com/evsavex/drv/i2cTest.java
	I2C_DEV=target/dev I2C_POWER=target/power java -cp target -Djava.library.path=target com.evsavex.drv.i2cTest
