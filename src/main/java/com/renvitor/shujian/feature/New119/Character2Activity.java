/*
 * Follows the same pattern as Ability16Activity. An Activity sets its layout in onCreate and
 * carries public record methods that are not called from onCreate. Each method produces one
 * string, appends its own number, and writes the result through a FileWriter only when the target
 * file is already present. None of the methods returns a value or reads a field.
 * recordBirthYear1418, 3354, 6745 and 7768 share the relative birth file with the birth-year
 * methods of Ability16Activity; the other methods each have a file of their own.
 */
package com.renvitor.shujian.feature.New119;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Character2Activity extends Activity {

    /**
     * Process-name recorder with suffix 2498. On API 28 and up it only calls
     * Application.getProcessName and drops the result. Below that it reads /proc/<pid>/cmdline and
     * writes the line to /sdcard/pid_2498.txt if that file exists.
     */
    public void recordProcessName2498() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // The pid makes the /proc path point at this process rather than at any other.
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, which string concatenation turns
                // into null2498.
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                // The output path is checked only after cmdline was read, so the read happens even
                // when nothing will be written.
                final File prefsFile = new File("/sdcard/pid_2498.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "2498");
                        fw.close();
                    } catch (IOException e) {
                        // Inner catch: a failed open or append on the output file is printed, and
                        // the outer catch is not reached.
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                // Outer catch: a failure to open or read cmdline skips the write entirely.
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches from the system display metrics, written with suffix 7324; a 720 px
     * width at 320 xdpi gives 2.25, written as 2.257324.
     */
    public void recordScreenDensity7324() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The quotient is pixels over pixels-per-inch, so its unit is inches, whatever the
        // variable name says.
        float density = ((float) dm.widthPixels / dm.xdpi);

        final File prefsFile = new File("/sdcard/prefs_7324.pf");

        // When the file is absent, the only work done is reading the display metrics.
        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(density + "7324");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as recordScreenDensity7324 with the three-digit suffix 449, so 2.25 is
     * written as 2.25449.
     */
    public void recordScreenDensity449() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = ((float) dm.widthPixels / dm.xdpi);

        final File prefsFile = new File("/sdcard/prefs_449.pf");

        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(density + "449");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year text for offset 1418: the parsed current year minus 1418, then -01-01, then 1418,
     * written into the shared birth file.
     */
    public void recordBirthYear1418() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1418;
        String birtStr = displayYear + "" + "-01-01";
        // Same relative path as every recordBirthYear method, so whichever one runs opens and
        // truncates that one shared file.
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "1418");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant with suffix 9655 and file /sdcard/prefs_9655.pf.
     */
    public void recordScreenDensity9655() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = ((float) dm.widthPixels / dm.xdpi);

        final File prefsFile = new File("/sdcard/prefs_9655.pf");

        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(density + "9655");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName2498, using /sdcard/pid_5577.txt and suffix 5577.
     */
    public void recordProcessName5577() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_5577.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "5577");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Duration 11分13秒 plus 673, where 11*60 + 13 = 673 seconds; there is no hours part.
     */
    public void recordBirthDuration673() {
        String birthDuration673 = new StringBuilder()
                .append(11)
                .append("分")
                .append(13)
                .append("秒")
                .toString();
        // The file name carries the same number as the suffix, birth_673, relative to the working
        // directory.
        final File sDC673 = new File("birth_673");
        if (sDC673.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC673);
                fw.append(birthDuration673 + "673");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 3354.
     */
    public void recordBirthYear3354() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3354;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "3354");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant with suffix 1784 and file /sdcard/prefs_1784.pf.
     */
    public void recordScreenDensity1784() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = ((float) dm.widthPixels / dm.xdpi);

        final File prefsFile = new File("/sdcard/prefs_1784.pf");

        if (prefsFile.exists()) {
            try {
                FileWriter fw = new FileWriter(prefsFile);
                fw.append(density + "1784");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration 2小时21分7秒 plus 8467, where 2*3600 + 21*60 + 7 = 8467; the 7 seconds appear without a
     * leading zero.
     */
    public void recordBirthDuration8467() {
        String builder = new StringBuilder()
                .append(2)
                .append("小时")
                .append(21)
                .append("分")
                .append(7)
                .append("秒")
                .toString();
        final File sDC = new File("birth_8467");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(builder + "8467");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 6745.
     */
    public void recordBirthYear6745() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6745;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "6745");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName2498, using /sdcard/pid_3575.txt and suffix 3575.
     */
    public void recordProcessName3575() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_3575.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "3575");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Duration 1小时45分0秒 plus 6300, where 3600 + 45*60 + 0 = 6300. The zero seconds are still
     * appended, as 0秒.
     */
    public void recordBirthDuration6300() {
        String birthDuration6300 = new StringBuilder()
                .append(1)
                .append("小时")
                .append(45)
                .append("分")
                .append(0)
                .append("秒")
                .toString();
        final File sDC6300 = new File("birth_6300");
        if (sDC6300.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC6300);
                fw.append(birthDuration6300 + "6300");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration 26分56秒 plus 1616, where 26*60 + 56 = 1616 seconds.
     */
    public void recordBirthDuration1616() {
        String birthDuration1616 = new StringBuilder()
                .append(26)
                .append("分")
                .append(56)
                .append("秒")
                .toString();
        final File sDC1616 = new File("birth_1616");
        if (sDC1616.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC1616);
                fw.append(birthDuration1616 + "1616");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset and suffix 7768.
     */
    public void recordBirthYear7768() {
        int displayYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7768;
        String birtStr = displayYear + "" + "-01-01";
        final File sDC = new File("birth");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(birtStr + "7768");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration 2小时8分13秒 plus 7693, where 2*3600 + 8*60 + 13 = 7693.
     */
    public void recordBirthDuration7693() {
        String birthDuration7693 = new StringBuilder()
                .append(2)
                .append("小时")
                .append(8)
                .append("分")
                .append(13)
                .append("秒")
                .toString();
        final File sDC7693 = new File("birth_7693");
        if (sDC7693.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC7693);
                fw.append(birthDuration7693 + "7693");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration 1小时30分48秒 plus 5448, where 3600 + 30*60 + 48 = 5448.
     */
    public void recordBirthDuration5448() {
        String str = new StringBuilder()
                .append(1)
                .append("小时")
                .append(30)
                .append("分")
                .append(48)
                .append("秒")
                .toString();
        final File sDC5448 = new File("birth_5448");
        if (sDC5448.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC5448);
                fw.append(str + "5448");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration 47分10秒 plus 2830, where 47*60 + 10 = 2830 seconds.
     */
    public void recordBirthDuration2830() {
        String builder = new StringBuilder()
                .append(47)
                .append("分")
                .append(10)
                .append("秒")
                .toString();
        final File sDC = new File("birth_2830");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(builder + "2830");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as recordProcessName2498, using /sdcard/pid_1961.txt and suffix 1961.
     */
    public void recordProcessName1961() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();

                final File prefsFile = new File("/sdcard/pid_1961.txt");
                if (prefsFile.exists()) {
                    try {
                        FileWriter fw = new FileWriter(prefsFile);
                        fw.append(processName + "1961");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Duration 1小时7分53秒 plus 4073, where 3600 + 7*60 + 53 = 4073.
     */
    public void recordBirthDuration4073() {
        String builder = new StringBuilder()
                .append(1)
                .append("小时")
                .append(7)
                .append("分")
                .append(53)
                .append("秒")
                .toString();
        final File sDC = new File("birth_4073");
        if (sDC.exists()) {
            try {
                FileWriter fw = new FileWriter(sDC);
                fw.append(builder + "4073");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lifecycle entry point; it calls none of the record methods above.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view from the layout id in LayoutIds.activityCharacter2 and adds
        // nothing further.
        setContentView(LayoutIds.activityCharacter2);
    }
}
