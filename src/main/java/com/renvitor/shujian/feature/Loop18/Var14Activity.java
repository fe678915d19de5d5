/*
 * Builds small text records from the current year, fixed hour/minute/second values, the process
 * command line or the display width in inches, and writes each one to a file path that must
 * already exist. Each record has a fixed numeric suffix. Every save method stands alone: there are
 * no fields, and each one opens, fills and closes its own writer. The five birth-year methods all
 * target the relative path birth, so each call truncates whatever an earlier one left there.
 * onCreate only inflates the layout.
 */
package com.renvitor.shujian.feature.Loop18;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no state, so the save methods can be called in any order and any number of times; only
 * onCreate is driven by the framework.
 */
public class Var14Activity extends Activity{

    /**
     * Writes the current year minus 5315, followed by -01-01, to the relative file birth, which
     * resolves against the process working directory.
     */
    public void saveBirthYearA() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        // The formatted year text is parsed back to an int and reduced by the constant; for a
        // formatted year Y the field is Y - 5315, which is negative whenever Y is below 5315 and
        // is then written with a leading minus sign.
        int i = Integer.valueOf(dataFormat.format(new Date())) - 5315;
        String result = String.valueOf(i);
        // Month and day are always 01, so only the year field changes between calls.
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        // A missing file ends the method before any writer exists, because opening a FileWriter
        // would otherwise create the file.
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            // FileWriter opened without the append flag truncates the file, so append below writes
            // at the start of an emptied file.
            fileWriter = new FileWriter(file);
            // The suffix follows the day with no separator, so a year field N becomes N-01-015315.
            fileWriter.append(writeStr+"5315");
            fileWriter.close();
        } catch (IOException e) {
            // Open or write failures are only printed; the caller gets no result or exception
            // either way.
            e.printStackTrace();
        }
    }

    /**
     * Writes a constant duration label to birth_4397, which must already exist.
     */
    public void saveBirthTimeA() {
        int hour = 1;
        int min = 13;
        int sec = 17;
        // Integers join the unit labels without zero padding: 1, 13 and 17 give 1小时13分17秒, and the
        // suffix then makes 1小时13分17秒4397.
        String writeStr = hour+"小时"+min+"分"+sec+"秒";
        File file = new File("birth_4397");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"4397");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API level 28, reads this process's command line from /proc and writes it with the
     * suffix 716 to /sdcard/pid_716.txt. At API 28 and above, only Application.getProcessName is
     * called and no file is read or written.
     */
    public void savePidCmdlineB() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // The pid is the caller's own, so the path always names this process's proc entry.
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments and normally no newline, so readLine
                // returns the whole content including any NUL bytes; an empty file gives null,
                // which concatenation writes as the text null.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_716.txt");
                // This return leaves both try blocks; the command line has already been read but
                // is not written.
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                // This inner try covers only opening and writing the output file, so write
                // failures and read failures reach different handlers.
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"716");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                // Reached when the proc file cannot be opened or read; nothing has been written at
                // that point.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as saveBirthTimeA with 2, 33 and 17, producing 2小时33分17秒9197 in birth_9197.
     */
    public void saveBirthTimeC() {
        int hour = 2;
        int min = 33;
        int sec = 17;
        String writeStr = hour+"小时"+min+"分"+sec+"秒";
        File file = new File("birth_9197");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"9197");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same branch logic as savePidCmdlineB; only the target /sdcard/pid_4519.txt and the appended
     * 4519 differ.
     */
    public void savePidCmdlineC() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4519.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"4519");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the system display width from pixels to inches and writes it with the suffix 5679
     * to /sdcard/prefs_5679.pf.
     */
    public void saveScreenWidthE() {
        // Metrics come from the system-level Resources rather than from this activity's own
        // resources.
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        // The int is promoted to float, so this is not integer division: 1080 pixels at an xdpi of
        // 420 give about 2.5714285. An xdpi of 0 yields Infinity, or NaN for 0/0, instead of
        // throwing.
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_5679.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            // The float's string form is joined straight to the suffix, so 2.5714285 is written as
            // 2.57142855679.
            fileWriter.append(screenWidthInInches+"5679");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same conversion as saveScreenWidthE, written to /sdcard/prefs_1615.pf with suffix 1615.
     */
    public void saveScreenWidthF() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_1615.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"1615");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion again, with target /sdcard/prefs_1170.pf and suffix 1170.
     */
    public void saveScreenWidthG() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_1170.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"1170");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the same file birth as the other birth-year methods; the year is reduced by 2874 and
     * the same number is appended.
     */
    public void saveBirthYearD() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 2874;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"2874");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 1, 4 and 15 produce 1小时4分15秒 with no padding, and the written text is 1小时4分15秒3855.
     */
    public void saveBirthTimeD() {
        int hour = 1;
        int min = 4;
        int sec = 15;
        String writeStr = hour+"小时"+min+"分"+sec+"秒";
        File file = new File("birth_3855");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"3855");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Proc read and write as in savePidCmdlineB, with target /sdcard/pid_1739.txt and suffix 1739.
     */
    public void savePidCmdlineD() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1739.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"1739");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year field is Y - 3979 and the suffix is 3979, written to the shared file birth.
     */
    public void saveBirthYearE() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 3979;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"3979");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes 2小时42分8秒9728 to birth_9728; single-digit values such as 8 stay one character wide.
     */
    public void saveBirthTimeB() {
        int hour = 2;
        int min = 42;
        int sec = 8;
        String writeStr = hour+"小时"+min+"分"+sec+"秒";
        File file = new File("birth_9728");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"9728");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 28, copies the command line plus 5992 into /sdcard/pid_5992.txt if that file
     * exists.
     */
    public void savePidCmdlineA() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5992.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"5992");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inch conversion as in saveScreenWidthE, written to /sdcard/prefs_4845.pf with suffix 4845.
     */
    public void saveScreenWidthA() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_4845.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"4845");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 3100 to /sdcard/prefs_3100.pf.
     */
    public void saveScreenWidthB() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_3100.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"3100");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 2640 to /sdcard/prefs_2640.pf.
     */
    public void saveScreenWidthC() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_2640.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"2640");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year field is Y - 8652, so the result is negative for any formatted year below 8652.
     */
    public void saveBirthYearB() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 8652;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"8652");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year field is Y - 7802 with suffix 7802, again into the shared file birth.
     */
    public void saveBirthYearC() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 7802;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"7802");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the width in inches plus 1782 to /sdcard/prefs_1782.pf.
     */
    public void saveScreenWidthD() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_1782.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"1782");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only inflates LayoutIds.var14Layout; none of the save methods run during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to run before setContentView; Activity throws if onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.var14Layout);
    }
}
