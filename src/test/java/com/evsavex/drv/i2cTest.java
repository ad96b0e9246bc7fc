/*
 * Drives the i2c singleton against plain files named by I2C_DEV and I2C_POWER, checking open,
 * read, write, close and power in sequence; each check relies on the state that earlier steps
 * leave.
 */
package com.evsavex.drv;

import java.nio.file.*;

public class i2cTest
{
    static int passed, failed;

    static void check(String name, boolean ok)
    {
        if(ok) passed++; else { failed++; System.out.println("FAIL " + name); }
    }

    public static void main(String[] args) throws Exception
    {
        Path dev = Paths.get(System.getenv("I2C_DEV"));
        Path power = Paths.get(System.getenv("I2C_POWER"));
        Files.deleteIfExists(dev);
        i2c bus = i2c.getInstance();
        check("no device", bus.open() < 0);
        Files.write(dev, new byte[] {7, (byte) 200});
        int fd = bus.open();
        check("open", fd > 0 && bus.open() == fd);
        check("read", bus.read() == 7 && bus.read() == 200 && bus.read() == -1);
        // Only the low byte is expected to land in the file: writing 0x141 should append 0x41
        // after the two seeded bytes.
        check("write", bus.write(0x141) == 1 && Files.readAllBytes(dev)[2] == 0x41);
        bus.close();
        check("closed", bus.read() == -1 && bus.write(1) == -1);
        check("power", bus.Drv_SetI2CPower(1) == 0 && Files.readString(power).equals("1")
            && bus.Drv_SetI2CPower(0) == 0 && Files.readString(power).equals("0"));
        System.out.println(passed + " passed, " + failed + " failed");
        // The exit status is the failure count, so zero means every check passed.
        System.exit(failed);
    }
}
