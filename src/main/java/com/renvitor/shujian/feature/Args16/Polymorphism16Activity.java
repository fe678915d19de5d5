/*
 * An Activity whose onCreate only sets its layout; none of the other public methods is called in
 * the code shown here. Each of those methods builds one string and writes it over a file only if
 * that file already exists. The strings are of four kinds: the process command line, a date worked
 * out from the current year, a fixed hours/minutes/seconds text, and the screen width in inches,
 * each with its numeric suffix glued onto the end. There are no fields. The methods share only the
 * file system: every birth-year method writes the same relative file, so the last one called
 * decides its contents.
 */
package com.renvitor.shujian.feature.Args16;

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
 * Declares no fields, so every method works only on local values and files, and the methods can be
 * called in any order without affecting one another's state.
 */
public class Polymorphism16Activity extends Activity {


    /**
     * Gets the process name in one of two ways, by API level. From API 28 (P),
     * Application.getProcessName supplies it and the method ends with nothing written. Below that,
     * it reads /proc/<pid>/cmdline and writes the text, with 5158 after it, to
     * /sdcard/pid_5158.txt.
     */
    public void writeCmdlineToPidFile0() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine returns the text up to the first line break, or null if the file is
                // empty. In that case the += below yields the literal string null5158.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                // Appending an int to a String concatenates its digits rather than adding, so a
                // process named foo becomes foo5158.
                cmdline += 5158;

                File pid_txt = new File("/sdcard/pid_5158.txt");
                // The file is overwritten but never created, so a missing file means nothing is
                // written. FileWriter(File) opens without append mode, which replaces the earlier
                // contents.
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // A failure to open or read the /proc entry ends up here, and the method returns
                // without touching the pid file.
                e.printStackTrace();
            }
        }

    }

    /**
     * Subtraction binds before the string concatenation, so birthDate is the number (year minus
     * 6443) followed by -01-01. Any four-digit year below 6443 makes that number negative, so the
     * text begins with a minus sign.
     */
    public void writeBirthYear1() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        // The pattern formats only the year field, so Integer.valueOf receives a plain digit
        // string and does not throw here.
        int year = Integer.valueOf(date);
        String birthDate = year - 6443 + "-01-01";

        // A relative path, resolved against the process working directory rather than an app
        // folder. writeBirthYear10, 11, 16 and 18 write this same file.
        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                // The offset is appended again after the day, so the written value ends in
                // -01-016443, with the suffix run into the day digits.
                fileWriter.append(birthDate + 6443);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYear1 with offset 36: for a formatted year Y the file receives
     * (Y-36)-01-01 immediately followed by 36.
     */
    public void writeBirthYear10() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 36 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                // With an offset as small as 36 the year part stays positive for any four-digit
                // year, unlike the larger offsets in this class.
                fileWriter.append(birthDate + 36);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same derivation with offset 2541; the written text ends in -01-012541.
     */
    public void writeBirthYear11() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 2541 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 2541);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fixed duration from literal numbers and the Chinese unit characters for hours,
     * minutes and seconds, giving 2小时19分38秒. Nothing is read from the clock, so every call
     * produces the same text.
     */
    public void writeBirthTime12() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(2);
        stringBuilder.append("小时");
        stringBuilder.append(19);
        stringBuilder.append("分");
        stringBuilder.append(38);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        // Unlike the birth-year methods, each birth-time method has its own relative file named
        // after its suffix, so they never overwrite one another.
        File birth_H = new File("birth_8378");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                // The suffix follows the seconds unit directly, so the file gets 2小时19分38秒8378.
                fileWriter.append(birthTime + 8378);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Single-digit parts are not zero-padded: the text is 1小时9分44秒, and birth_4184 receives
     * 1小时9分44秒4184.
     */
    public void writeBirthTime13() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(9);
        stringBuilder.append("分");
        stringBuilder.append(44);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_4184");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 4184);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeCmdlineToPidFile0, with 872 as both the text suffix and the part of the
     * /sdcard file name.
     */
    public void writeCmdlineToPidFile14() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                // The suffix is appended even when readLine returned null, producing null872
                // rather than an exception.
                cmdline += 872;

                File pid_txt = new File("/sdcard/pid_872.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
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
     * No hours part is appended, so the text is 22分6秒 and birth_1326 receives 22分6秒1326.
     */
    public void writeBirthTime15() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(22);
        stringBuilder.append("分");
        stringBuilder.append(6);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_1326");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 1326);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 25 keeps the year positive; for a year Y the file gets (Y-25)-01-0125.
     */
    public void writeBirthYear16() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 25 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 25);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 2小时39分56秒, written as 2小时39分56秒9596 to birth_9596 only if that file exists.
     */
    public void writeBirthTime17() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(2);
        stringBuilder.append("小时");
        stringBuilder.append(39);
        stringBuilder.append("分");
        stringBuilder.append(56);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_9596");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 9596);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2007 writes to the shared birth file; the stored text ends in -01-012007.
     */
    public void writeBirthYear18() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        int year = Integer.valueOf(date);
        String birthDate = year - 2007 + "-01-01";

        File birth = new File("birth");
        if (birth.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(birthDate + 2007);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds value is still appended as the digit 0, giving 2小时30分0秒, and birth_9000
     * receives 2小时30分0秒9000.
     */
    public void writeBirthTime19() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(2);
        stringBuilder.append("小时");
        stringBuilder.append(30);
        stringBuilder.append("分");
        stringBuilder.append(0);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_9000");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 9000);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Minutes and seconds only: 44分12秒 becomes 44分12秒2652 in birth_2652.
     */
    public void writeBirthTime2() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(44);
        stringBuilder.append("分");
        stringBuilder.append(12);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_2652");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 2652);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Identical flow with suffix 7139. On API 28 and above the process name is taken but never
     * reaches a file.
     */
    public void writeCmdlineToPidFile3() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                // Concatenation, not addition: a process named foo gives foo7139.
                cmdline += 7139;

                File pid_txt = new File("/sdcard/pid_7139.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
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
     * Same flow with suffix 2417, writing /sdcard/pid_2417.txt only when that file is already
     * present.
     */
    public void writeCmdlineToPidFile4() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                cmdline += 2417;

                File pid_txt = new File("/sdcard/pid_2417.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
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
     * widthPixels is an int and xdpi a float, so the division is done in float and gives the
     * physical screen width in inches along x; for example 1080 / 432 = 2.5.
     */
    public void writeScreenRatio5() {
        // Resources.getSystem gives the system-wide display metrics rather than this activity's
        // own configuration, so the value does not depend on the window.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = metrics.widthPixels / metrics.xdpi;

        File prefs_pf = new File("/sdcard/prefs_6440.pf");
        if (prefs_pf.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(prefs_pf);
                // The quoted 6440 makes this string concatenation, so 2.5 is written as 2.56440,
                // which reads like a single decimal number.
                fileWriter.append(ratio + "6440");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow with suffix 7400, for pid_7400.txt on the external storage root.
     */
    public void writeCmdlineToPidFile6() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                cmdline += 7400;

                File pid_txt = new File("/sdcard/pid_7400.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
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
     * Same flow with suffix 1666; the IOException handler also covers the /proc read failing.
     */
    public void writeCmdlineToPidFile7() {
        String cmdline = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cmdline = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                cmdline = reader.readLine();
                reader.close();
                cmdline += 1666;

                File pid_txt = new File("/sdcard/pid_1666.txt");
                if (pid_txt.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pid_txt);
                        fw.append(cmdline);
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
     * Writes 2小时9分5秒7745 to birth_7745; the single-digit minute and second values are written as
     * given, without padding.
     */
    public void writeBirthTime8() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(2);
        stringBuilder.append("小时");
        stringBuilder.append(9);
        stringBuilder.append("分");
        stringBuilder.append(5);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_7745");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 7745);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes 1小时21分34秒4894 to birth_4894, overwriting its earlier contents only if the file
     * already exists.
     */
    public void writeBirthTime9() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(1);
        stringBuilder.append("小时");
        stringBuilder.append(21);
        stringBuilder.append("分");
        stringBuilder.append(34);
        stringBuilder.append("秒");

        String birthTime = stringBuilder.toString();

        File birth_H = new File("birth_4894");
        if (birth_H.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(birth_H);
                fileWriter.append(birthTime + 4894);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only lifecycle method: it calls super first, as Activity requires, then sets the layout.
     * None of the write methods is called from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPolymorphism16);
    }

}
