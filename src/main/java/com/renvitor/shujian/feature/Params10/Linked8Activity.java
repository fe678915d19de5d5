/*
 * Holds an activity whose onCreate only inflates its layout, plus public methods that each build
 * one value and write it, followed by a fixed number, into a file. Each method follows one of four
 * shapes: a duration label of hours, minutes and seconds; the physical screen width in inches from
 * the system display metrics; the current process name; or a year offset from the current year.
 * The methods share no fields and need no call order, and onCreate calls none of them. A write
 * happens only when its target file already exists, and any IOException is printed and swallowed.
 */
package com.renvitor.shujian.feature.Params10;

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
 * Declares no fields, so every method works only on locals and the filesystem and can run in any
 * order or more than once.
 */
public class Linked8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the framework finishes its own setup before the content
        // view is set.
        super.onCreate(savedInstanceState);
        // The layout id comes from LayoutIds.activity_linked8; inflating it is all this activity
        // does on creation.
        setContentView(LayoutIds.activity_linked8);

    }

    /**
     * Builds a duration label and overwrites the relative file birth_5127 with it, followed by the
     * digits 5127.
     */
    public void method12() {
        // The first String operand turns the whole expression into concatenation, so this yields
        // 1小时25分27秒 rather than a sum.
        String battery = 1 + "小时" + 25 + "分" + 27 + "秒";

        // A relative path is resolved against the process working directory, not against app
        // storage or /sdcard.
        File file = new File("birth_5127");
        // The exists check means the method never creates the file; if it is absent, nothing is
        // written.
        if (file.exists()) {
            try {
                // FileWriter without an append flag truncates the existing file on open, so
                // earlier contents are lost even though the next call is append.
                FileWriter fw = new FileWriter(file);
                // append writes from the truncation point, so the file text becomes 1小时25分27秒5127.
                fw.append(battery+"5127");
                fw.close();

            } catch (IOException e) {
                // A failure to open or write is only printed; the caller sees a normal return.
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the current process name, using the framework call on API 28 and later and /proc on
     * older releases; only the older path writes to a file.
     */
    public void method15() {
        // Application.getProcessName exists only from API level 28, so older devices need the
        // /proc fallback.
        if (Build.VERSION.SDK_INT >= 28) {
            // The name stays in a local, so on API 28 and later the method writes nothing.
            String name = Application.getProcessName();
        } else {
            try {
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes with no
                // trailing newline, so readLine returns the whole content, NULs included.
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                // An empty cmdline makes readLine return null, and the concatenation below then
                // writes null6821.
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6821+".txt");
                // The file on external storage must already exist; this branch never creates it.
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6821");
                        fw.close();

                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Catches a failure to open or read cmdline; the inner catch handles only the
                // write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches and writes it, followed by 5728, into
     * /sdcard/prefs_5728.pf when that file exists.
     */
    public void method10() {
        // Resources.getSystem gives system-wide metrics, independent of this activity's
        // configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is floating point: 1080 pixels
        // at 400 dpi gives 2.7 inches.
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5728.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float becomes text before the suffix with no separator, so 2.7 is written as
                // 2.75728.
                fw.append(screenWidth+"5728");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as method10, writing to prefs_7728.pf with suffix 7728.
     */
    public void method3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_7728.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"7728");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as method10, writing to prefs_4948.pf with suffix 4948.
     */
    public void method16() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4948.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"4948");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a label with no hours part, 43分17秒, plus suffix 2597 into the relative file
     * birth_2597.
     */
    public void method18() {
        String battery = 43 + "分" + 17 + "秒";

        File file = new File("birth_2597");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"2597");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches to prefs_58.pf; with this short suffix a 2.7 inch screen gives
     * 2.758, so value and suffix cannot be told apart by length.
     */
    public void method4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_58.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"58");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant; the number is concatenated into the path as text, giving
     * /sdcard/pid_2249.txt.
     */
    public void method8() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+2249+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"2249");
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
     * Subtracts 5348 from the current year and writes the result as a first-of-January date string
     * to the relative file birth.
     */
    public void method14() {
        // The year is formatted with the default locale and time zone, then parsed back to an int
        // on the next line.
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        // The result is negative whenever the current year is below 5348, so birth then begins
        // with a minus sign before the -01-01 part.
        int agoYear =BirthYear-5348;
        String birth = agoYear + "-01-01";

        // Several methods here and in Old19Activity target the same relative name birth, so
        // whichever runs last decides its contents.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The date string is followed directly by 5348, with no separator.
                fw.append(birth+"5348");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant with the same API 28 split as method15, targeting pid_6170.txt.
     */
    public void method6() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6170+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6170");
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
     * Process-name variant targeting pid_6577.txt; nothing is written on API 28 and later.
     */
    public void method0() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6577+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6577");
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
     * Writes the label 17分49秒 plus suffix 1069 into the relative file birth_1069.
     */
    public void method17() {
        String battery = 17 + "分" + 49 + "秒";

        File file = new File("birth_1069");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"1069");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting pid_7189.txt.
     */
    public void method11() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+7189+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"7189");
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
     * Process-name variant targeting pid_6409.txt.
     */
    public void method19() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6409+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6409");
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
     * Writes the label 50分14秒 plus suffix 3014 into the relative file birth_3014.
     */
    public void method1() {
        String battery = 50 + "分" + 14 + "秒";

        File file = new File("birth_3014");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"3014");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the label 2小时15分54秒 plus suffix 8154 into the relative file birth_8154.
     */
    public void method13() {
        String battery = 2 + "小时" + 15 + "分" + 54 + "秒";

        File file = new File("birth_8154");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"8154");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting pid_4412.txt.
     */
    public void method2() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+4412+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"4412");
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
     * Process-name variant targeting pid_6975.txt.
     */
    public void method5() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6975+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6975");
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
     * Width variant writing to prefs_4487.pf with suffix 4487.
     */
    public void method7() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4487.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"4487");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant writing to prefs_4234.pf with suffix 4234.
     */
    public void method9() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4234.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"4234");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
