/*
 * Defines an activity whose onCreate only sets its layout, plus a set of independent public
 * methods that each build one short string and write it into a file, but only when that file
 * already exists. The strings come from four sources: a fixed minute and second pair, the current
 * year minus a constant, the screen width in inches, and the current process name. Each method
 * adds the digits from its own name to the value before writing. The methods share no fields. The
 * only shared state is the file named birth, which every birth-year method overwrites, so the last
 * one called decides its content.
 */
package com.renvitor.shujian.feature.Alg13;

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

/**
 * Each record method stands alone and can run in any order. onCreate calls none of them, so this
 * class writes nothing until some other caller invokes one.
 */
public class Hashable9Activity extends Activity {

    /**
     * Builds 15分52秒 from the two fixed values and writes it with the suffix 952, giving the text
     * 15分52秒952.
     */
    public void writeMinuteSecondRecord952() {
        int minute = 15;
        int second = 52;

        String timeStr = minute + "分" + second + "秒";

        // The path is relative, so java.io.File resolves it against the process working directory.
        File file = new File("birth_952");

        // The existence check means this method never creates the file. When the file is absent
        // nothing happens and nothing is reported.
        if (file.exists()) {
            try {
                // A FileWriter opened without the append flag truncates the file. Any earlier
                // content is therefore replaced, even though the write below uses append.
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "952");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Subtracts 5014 from the current year as formatted by SimpleDateFormat, then writes the
     * result as a January 1 date followed by 5014.
     */
    public void writeBirthYearRecord5014() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        // Integer.valueOf parses the formatted year. The difference is negative whenever the year
        // is below 5014, and the minus sign is kept in the text.
        int year = Integer.valueOf(birthYear) - 5014;

        // For a formatted year Y the text is (Y minus 5014)-01-01. The write then adds 5014
        // straight after the day digits, with no separator between them.
        String birth = year + "-01-01";

        // This is the same birth file the other birth-year methods use, so whichever of them runs
        // last leaves its text there.
        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "5014");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes the screen width in inches, taken from the system display metrics, followed by 6887.
     */
    public void writeScreenRatioRecord6887() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float. A
        // 1080-pixel width at 420 dpi gives about 2.5714285, which is written as 2.57142856887
        // once the suffix is added.
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        // The path is absolute on external storage. The file must already exist and be writable
        // for anything to reach it.
        File file = new File("/sdcard/prefs_6887.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "6887");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeats the width-in-inches computation, differing only in the file prefs_3438.pf and the
     * suffix 3438.
     */
    public void writeScreenRatioRecord3438() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_3438.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "3438");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same scheme as the other birth-year methods, with 7407 as both the subtrahend and the
     * suffix, and writing over the shared birth file.
     */
    public void writeBirthYearRecord7407() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 7407;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "7407");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Finds the current process name. Only the branch taken below Android P writes it to
     * pid_8747.txt; from P on the name is read and the method returns without writing.
     */
    public void writeProcessNameRecord8747() {
        String processName = "";
        // Application.getProcessName exists only from API level 28, so older systems read the name
        // from procfs instead.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds the process arguments separated by NUL bytes, not lines, so
                // readLine returns everything up to the end of the file. An empty file yields
                // null, and the written text would then begin with null.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8747.txt");

                if(file.exists()) {
                    // This writer is opened outside the inner try, so a failure to open it is
                    // caught by the outer handler instead.
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "8747");
                        writer.close();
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
     * Width-in-inches record for prefs_7330.pf with suffix 7330. The file is overwritten only if
     * it exists.
     */
    public void writeScreenRatioRecord7330() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_7330.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "7330");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches record for prefs_5286.pf with suffix 5286.
     */
    public void writeScreenRatioRecord5286() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_5286.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "5286");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year record using 1014. For a formatted year Y it writes (Y minus 1014)-01-011014 over
     * the shared birth file.
     */
    public void writeBirthYearRecord1014() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 1014;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "1014");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Process-name record for pid_6337.txt. As in the other process-name methods, nothing is
     * written from Android P on.
     */
    public void writeProcessNameRecord6337() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6337.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "6337");
                        writer.close();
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
     * Width-in-inches record for prefs_6341.pf with suffix 6341.
     */
    public void writeScreenRatioRecord6341() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_6341.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "6341");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year record using 1857, written over the same birth file.
     */
    public void writeBirthYearRecord1857() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 1857;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "1857");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes 14分32秒872 into birth_872, which must already exist.
     */
    public void writeMinuteSecondRecord872() {
        int minute = 14;
        int second = 32;

        String timeStr = minute + "分" + second + "秒";


        File file = new File("birth_872");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "872");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Birth-year record using 5948. The result is negative for any formatted year below 5948.
     */
    public void writeBirthYearRecord5948() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 5948;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "5948");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Birth-year record using 3574, again replacing whatever the birth file holds.
     */
    public void writeBirthYearRecord3574() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 3574;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "3574");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Birth-year record using 8095. The result is negative for any formatted year below 8095.
     */
    public void writeBirthYearRecord8095() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 8095;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "8095");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Process-name record for pid_283.txt, with the name followed by 283.
     */
    public void writeProcessNameRecord283() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_283.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "283");
                        writer.close();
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
     * Birth-year record using 1062 on the shared birth file.
     */
    public void writeBirthYearRecord1062() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 1062;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "1062");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Process-name record for pid_703.txt. The write happens only below Android P and only if the
     * file exists.
     */
    public void writeProcessNameRecord703() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_703.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "703");
                        writer.close();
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
     * Writes 21分53秒1313 into birth_1313.
     */
    public void writeMinuteSecondRecord1313() {
        int minute = 21;
        int second = 53;
        String timeStr = minute + "分" + second + "秒";

        File file = new File("birth_1313");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "1313");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Calls the superclass first, as Activity requires, then sets the layout from LayoutIds. It
     * keeps no state and triggers none of the writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.hashable9Layout);
    }
}
