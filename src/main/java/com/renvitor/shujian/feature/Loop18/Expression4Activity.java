/*
 * Sets a fixed layout on creation and exposes many standalone public write methods, none of them
 * called from onCreate. Every method builds a string and overwrites a file only if the file is
 * already there. The string is a year-offset date, a constant duration, the screen width in
 * inches, or, below API 28, the process command line, and it always ends in that method's offset
 * or suffix digits. Methods share no state and do not call one another, so their order does not
 * matter. All failures are printed and swallowed.
 */
package com.renvitor.shujian.feature.Loop18;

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

public class Expression4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from res.LayoutIds and is set once; the write methods never touch
        // the view.
        setContentView(LayoutIds.expression4Layout);
    }

    /**
     * Year value Y becomes (Y-637)-01-01 followed by 637; for a four-digit year the year part is
     * at least 363, so it never turns negative.
     */
    public void writeBirthYearFile(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-637;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        // Relative name resolved against the working directory; nothing is written unless the file
        // already exists.
        File dos =new File("birth");
        if (dos.exists()){
            try {
                // The writer is declared inside the try here, so it is in scope only for the
                // append and close.
                FileWriter fw = new FileWriter(dos);
                // No separator between the day and the offset, so the text ends -01-01637.
                fw.append(birthyear+"637");
                fw.close();
            } catch (IOException e) {
                // Open or write failures are printed and otherwise ignored.
                e.printStackTrace();
            }


        }

    }

    public void writeElapsedTimeToBirthFile() {
        // The int literals are joined as text, not added, because the first + already involves a
        // String: 2小时18分40秒.
        String result = 2 + "小时" + 18 + "分" + 40 + "秒";
        File dos = new File("birth_8320");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                // Opening without the append flag truncates, so the file holds exactly
                // 2小时18分40秒8320 afterwards.
                fw.append(result+"8320");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityToPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float gives a float in inches: 1080 pixels at 432 dpi yields 2.5.
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_8309.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                // The float text runs straight into the suffix, so 2.5 is written as 2.58309.
                fw.append(density+"8309");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedSecondsToBirthFile() {
        // No hour field, so the file receives 9分49秒589, with a three-digit suffix.
        String result = 9 + "分" + 49 + "秒";
        File dos = new File("birth_589");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(result+"589");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityPrefsB() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // System-wide metrics again; a width of 2.5 is written as 2.58102.
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_8102.pf");
        if (dos.exists()) {
            FileWriter fw = null; // 文件写入器
            try {
                fw = new FileWriter(dos); // 文件写入器
                fw.append(density+"8102");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The read-and-write path runs only below API 28; at API 28 and above only
     * Application.getProcessName() runs and no file is touched.
     */
    public void writeProcessCmdlineToPidFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The /proc path is built from the current pid, so pid 1234 reads
                // /proc/1234/cmdline.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops at the first line break or end of file; an empty file gives null,
                // which concatenates as the text null.
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                // Checked only after /proc has been read, so the read still happens when this file
                // is absent.
                File dos = new File("/sdcard/pid_3789.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"3789");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures in opening or reading /proc; the inner catch covers only the
                // /sdcard write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation; 2.5 becomes 2.59525.
     */
    public void writeDisplayDensityPrefsC() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_9525.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(density+"9525");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 38, the smallest here: year value Y gives (Y-38)-01-01 followed by 38, so the text
     * ends -01-0138.
     */
    public void writeBirthYearOffsetFile(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        // Parses the formatted year, then subtracts the offset; a non-numeric year string would
        // make Integer.valueOf throw.
        int intYear =Integer.valueOf(year)-38;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            try {
                FileWriter fw = new FileWriter(dos);
                fw.append(birthyear+"38");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Same pid-based read as writeProcessCmdlineToPidFile, written with suffix 3617 to
     * pid_3617.txt.
     */
    public void writeProcessCmdlinePidFile() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName(); // Android 9+直接获取
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_3617.txt");
                if (dos.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(dos);
                        fw.append(cmdline+"3617");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with suffix 3628; 2.5 is written as 2.53628.
     */
    public void writeDisplayDensityPrefsD() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_3628.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(density+"3628");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation; the file prefs_2502.pf would receive 2.52502 for a 2.5-inch width.
     */
    public void writeDisplayDensityPrefsE() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_2502.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(density+"2502");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pid-based flow with target pid_1959.txt.
     */
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_1959.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"1959");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with suffix 7509, written to prefs_7509.pf if it exists.
     */
    public void writeDisplayDensityPrefsF() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        File dos = new File("/sdcard/prefs_7509.pf");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(density+"7509");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pid-based flow with target pid_7010.txt and suffix 7010.
     */
    public void writeProcessCmdlineSnapshot() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_7010.txt");
                if (dos.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(dos);
                        fw.append(cmdline+"7010");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pid-based flow with target pid_9400.txt.
     */
    public void writeProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_9400.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"9400");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityPrefsG() {
        // 屏幕宽度（英寸）
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Integer pixels over float dots per inch; 1080 over 432 gives 2.5, later written as
        // 2.57593.
        float density = dm.widthPixels / dm.xdpi;
        // 写入预设文件
        File dos = new File("/sdcard/prefs_7593.pf");
        if (dos.exists()) {
            FileWriter fw = null; // 文件写入器
            try {
                fw = new FileWriter(dos); // 文件写入器
                fw.append(density+"7593");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pid-based flow; the three-digit suffix 615 goes to pid_615.txt.
     */
    public void writeProcessCmdlineRecord() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_615.txt");
                if (dos.exists()) {
                    FileWriter fw = null; // 文件写入器
                    try {
                        fw = new FileWriter(dos); // 文件写入器
                        fw.append(cmdline+"615");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The seconds literal 2 is not zero-padded, so the text is 2小时14分2秒8042.
     */
    public void writeElapsedTimeBirthRecord() {
        String result = 2 + "小时" + 14 + "分" + 2 + "秒";
        File dos = new File("birth_8042");
        if (dos.exists()) {
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(result+"8042");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pid-based flow with target pid_2206.txt and suffix 2206.
     */
    public void writeProcessCmdlineHistory() {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = bufferedReader.readLine();
                bufferedReader.close();
                File dos = new File("/sdcard/pid_2206.txt");
                if (dos.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(dos);
                        fw.append(cmdline+"2206");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7127: year value Y gives (Y-7127)-01-01 followed by 7127, negative for any year below
     * 7127.
     */
    public void writeBirthYearRecord(){

        Date data =new Date();
        SimpleDateFormat format =new SimpleDateFormat("yyyy");
        String year =format.format(data);
        int intYear =Integer.valueOf(year)-7127;
        String birthyear =""+intYear;
        birthyear+="-01-01";
        File dos =new File("birth");
        if (dos.exists()){
            // Unlike writeBirthYearFile, fw is declared before the try, though it is used only
            // inside it.
            FileWriter fw = null;
            try {
                fw = new FileWriter(dos);
                fw.append(birthyear+"7127");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        }

    }
}
