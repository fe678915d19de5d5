/*
 * Defines a second activity of the same kind: onCreate only sets its layout. Every other public
 * method, uncalled within this class, composes a short string and overwrites a fixed file with it,
 * but only when that file already exists. The strings come from the current year minus a fixed
 * offset, from literal hour-minute-second text, from screen pixels divided by dpi, or from
 * /proc/<pid>/cmdline below API level 28. No fields are shared, so call order does not matter, and
 * IO failures are printed, never rethrown.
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

public class Iteration12Activity extends Activity {


    /**
     * Below API level 28, reads this process's command line from procfs and writes it plus 8731 to
     * /sdcard/pid_8731.txt. At level 28 and above the name is fetched and left in a local, so
     * nothing is written.
     */
    public void writeProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            // For pid 4321 the path is "/proc/4321/cmdline".
            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                // The first readLine returns the whole NUL-separated argument list when it holds
                // no line break, or null when the file is empty.
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_8731.txt");
                // If the output file is absent, the write is skipped silently, so this method
                // never creates the file.
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        // This is concatenation, not addition: "app" plus 8731 yields "app8731",
                        // and a null line yields "null8731".
                        fw.append(cmdline+8731);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Writes the width in inches, widthPixels as a float over xdpi, with "541" appended to
     * /sdcard/prefs_541.pf when it exists. For example, 720 pixels at 320 dpi gives 2.25 and the
     * text "2.25541".
     */
    public void writeScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_541.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "541");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Computes a year offset and reads no command line. For year field Y it writes
     * (Y-4294)+"-01-01"+"4294" to the relative file birth.
     */
    public void writeProcessCmdline() {
        int myFriendN = 4294;
        // Formatting uses the default locale and time zone; if the text is not a plain integer,
        // Integer.valueOf throws NumberFormatException, which is not caught here.
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        // Resolved against the process working directory. Every year-offset method here shares
        // this file, so whichever runs last leaves its text.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The offset digits follow the "-01-01" part directly, with no separator.
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 5146, writing (Y-5146)+"-01-01"+"5146" into birth.
     */
    public void writeBirthYearTag() {
        int myFriendN = 5146;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for /sdcard/prefs_6524.pf with the suffix "6524".
     */
    public void writeScreenSize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_6524.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "6524");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Writes "1小时51分33秒6693" to birth_6693; left to right, each int joins as text once the first
     * String is met.
     */
    public void writeTimeSpan() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        String times = 1 + hour + 51+ minute +33 + second;


        File file = new File("birth_6693");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "6693");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Duration variant, so birth_4714 receives "1小时18分34秒4714".
     */
    public void writeTimeMark() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        String times = 1 + hour + 18+ minute +34 + second;


        File file = new File("birth_4714");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "4714");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 273, writing (Y-273)+"-01-01"+"273".
     */
    public void writeBirthYearNote() {
        int myFriendN = 273;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for /sdcard/prefs_1712.pf with the suffix "1712".
     */
    public void writeScreenRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_1712.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "1712");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_1730.txt with the suffix 1730; nothing is written at API level
     * 28 or above.
     */
    public void writeProcessPid() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_1730.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+1730);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Duration variant, so birth_3894 receives "1小时4分54秒3894".
     */
    public void writeTimeSnapshot() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        String times = 1 + hour + 4+ minute +54 + second;


        File file = new File("birth_3894");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "3894");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for /sdcard/prefs_8445.pf with the suffix "8445".
     */
    public void writeScreenNote() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_8445.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "8445");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 1883 into the shared file birth.
     */
    public void writeBirthYear() {
        int myFriendN = 1883;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Year-offset variant with 128, writing (Y-128)+"-01-01"+"128".
     */
    public void writeBirthDate() {
        int myFriendN = 128;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for /sdcard/prefs_5648.pf; an xdpi of 0 would print "Infinity5648".
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5648.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "5648");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Minutes and seconds only: 38 joins "分" first, giving "38分58秒", and the suffix then makes
     * birth_2338 receive "38分58秒2338".
     */
    public void writeMinuteSecond() {
        String minute = "分";
        String second = "秒";

        String times = 38+ minute +58 + second;


        File file = new File("birth_2338");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "2338");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Screen-width variant for /sdcard/prefs_9691.pf with the suffix "9691".
     */
    public void writeScreenMetrics() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float sysWidth = (float)dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9691.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(sysWidth + "9691");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Duration variant, so birth_4564 receives "1小时16分4秒4564".
     */
    public void writeMinuteDuration() {
        String hour = "小时";
        String minute = "分";
        String second = "秒";

        String times = 1 + hour + 16+ minute +4 + second;


        File file = new File("birth_4564");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(times + "4564");
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }


    /**
     * Procfs variant targeting pid_585.txt, so "app" becomes "app585".
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= 28) {//9.0
            String processName = Application.getProcessName();
        } else {
            //1.获取当前进程id
            int id = android.os.Process.myPid();

            String cmdPath = "/proc/" + id + "/cmdline";

            try {
                BufferedReader in = new BufferedReader(new FileReader(cmdPath));
                String cmdline = in.readLine();
                in.close();

                File file = new File("/sdcard/pid_585.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(cmdline+585);
                        fw.close();
                    } catch (IOException ie) {
                        ie.printStackTrace();
                    }
                }
            } catch (IOException ie) {
                ie.printStackTrace();
            }

        }
    }


    /**
     * Year-offset variant with 8304 into the shared file birth.
     */
    public void writeBirthYearStamp() {
        int myFriendN = 8304;
        SimpleDateFormat f = new SimpleDateFormat("yyyy");
        String dateStr = f.format(new Date());

        int dateInt = Integer.valueOf(dateStr);
        dateInt -= myFriendN;
        dateStr = dateInt + "-01-01";


        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr+ myFriendN);
                fw.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call first. The layout from LayoutIds.activity_iteration12
        // is then set, and no write method runs during creation.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_iteration12);
    }


}
