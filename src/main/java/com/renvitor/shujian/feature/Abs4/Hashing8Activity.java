/*
 * Sets its layout in onCreate and offers independent public methods that build a small text value
 * and overwrite a fixed file with it, but only when that file already exists. The methods repeat
 * four shapes with different numeric suffixes. A constant hours-minutes-seconds string equal to
 * the suffix in seconds goes to a relative birth_N file. The current year minus the suffix goes to
 * a relative birth file. Screen width in inches goes to /sdcard/prefs_N.pf, and below API 28 the
 * /proc command line goes to /sdcard/pid_N.txt. No state is shared, so call order does not matter,
 * and all I/O errors are printed and swallowed.
 */
package com.renvitor.shujian.feature.Abs4;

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

public class Hashing8Activity extends Activity {

    /**
     * Writes (current year - 9214) + "-01-01" + "9214" into the relative birth file. For years
     * below 9214 the number is negative, so the text begins with a minus sign.
     */
    public void writeYearBirth9214() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 9214;
        String birth = String.valueOf(year) + "-01-01";
        // This relative path is shared by every writeYearBirth method in this class, so the last
        // one called decides the file's content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // FileWriter without an append flag truncates the file on open, so append here
                // writes into an empty file.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(9214));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches is the int widthPixels divided by the float xdpi, computed in float. For
     * example, 720 pixels at 320 dpi gives 2.25, which is written as 2.251983.
     */
    public void writeScreenDensityFile1983() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        // The exists check means a missing prefs file is never created.
        File file = new File("/sdcard/" + "prefs_" + "1983.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(1983));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads the first line of /proc/<pid>/cmdline for this process and writes it
     * plus 8115 into /sdcard/pid_8115.txt when that file exists.
     */
    public void writeProcessNameFile8115() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // If the stream is empty, readLine returns null, and the concatenation then writes
                // the word null.
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "8115.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(8115));
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failure to open or read the /proc entry. Nothing is written in that
                // case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 4302) + "-01-01" + "4302" into birth, replacing any earlier content.
     */
    public void writeYearBirth4302() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 4302;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(4302));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The shortest duration variant, which writes 47秒47 into birth_47 because 47 seconds has no
     * minutes or hours part.
     */
    public void writeDurationBirth47() {
        String duration = String.valueOf(47) +  "秒";
        File file = new File("birth" +  "_47");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(47));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 53分27秒3207 into birth_3207, where 53*60 + 27 = 3207.
     */
    public void writeDurationBirth3207() {
        String duration = String.valueOf(53) +  "分" + String.valueOf(27) +  "秒";
        File file = new File("birth" +  "_3207");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(3207));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 57分36秒3456 into birth_3456, where 57*60 + 36 = 3456.
     */
    public void writeDurationBirth3456() {
        String duration = String.valueOf(57) +  "分" + String.valueOf(36) +  "秒";
        File file = new File("birth" +  "_3456");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(3456));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same width-in-inches value to /sdcard/prefs_944.pf with 944 appended directly
     * after the float text.
     */
    public void writeScreenDensityFile944() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "944.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(944));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2分20秒140 into birth_140, where 2*60 + 20 = 140.
     */
    public void writeDurationBirth140() {
        String duration = String.valueOf(2) +  "分" + String.valueOf(20) +  "秒";
        File file = new File("birth" +  "_140");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(140));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_9239.pf. Float.toString formatting decides how many
     * decimals appear before the suffix.
     */
    public void writeScreenDensityFile9239() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "9239.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(9239));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 7178) + "-01-01" + "7178" into the shared birth file.
     */
    public void writeYearBirth7178() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 7178;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(7178));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_9797.txt. The API level is checked at run time, so only
     * devices below API 28 reach the /proc read.
     */
    public void writeProcessNameFile9797() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                // This is an absolute path on shared storage, and nothing is written unless the
                // file is already present.
                File file = new File("/sdcard/" + "pid_" + "9797.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(9797));
                        fileWriter.close();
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
     * Writes 1小时15分54秒4554 into birth_4554, where 3600 + 900 + 54 = 4554.
     */
    public void writeDurationBirth4554() {
        String duration = String.valueOf(1) + "小时" + String.valueOf(15) +  "分" + String.valueOf(54) +  "秒";
        File file = new File("birth" +  "_4554");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(4554));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_9746.pf with suffix 9746.
     */
    public void writeScreenDensityFile9746() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "9746.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(9746));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 3929) + "-01-01" + "3929" into birth.
     */
    public void writeYearBirth3929() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 3929;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(3929));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 6517) + "-01-01" + "6517" into birth. For years below 6517 the text
     * starts with a minus sign.
     */
    public void writeYearBirth6517() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 6517;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(6517));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (current year - 2830) + "-01-01" + "2830" into birth, overwriting any value left by
     * the other year writers.
     */
    public void writeYearBirth2830() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String nowDate = sdf.format(new Date());
        int year = Integer.valueOf(nowDate);
        year -= 2830;
        String birth = String.valueOf(year) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + String.valueOf(2830));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for /sdcard/prefs_4501.pf with suffix 4501.
     */
    public void writeScreenDensityFile4501() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/" + "prefs_" + "4501.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(xdpi + String.valueOf(4501));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 53分17秒3197 into birth_3197, where 53*60 + 17 = 3197.
     */
    public void writeDurationBirth3197() {
        String duration = String.valueOf(53) +  "分" + String.valueOf(17) +  "秒";
        File file = new File("birth" +  "_3197");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(duration + String.valueOf(3197));
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_6267.txt. The inner catch handles the write and the
     * outer catch handles the /proc read.
     */
    public void writeProcessNameFile6267() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String packageName = mBufferedReader.readLine();
                mBufferedReader.close();

                File file = new File("/sdcard/" + "pid_" + "6267.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(packageName + String.valueOf(6267));
                        fileWriter.close();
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
     * Only calls the superclass and sets the hashing8Layout layout. None of the write methods run
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hashing8Layout);
    }




}
