/*
 * Formats values from the clock, fixed time constants, the process command line and the display
 * metrics into short strings with numeric suffixes, and writes each one to a file only if that
 * file already exists. No method returns a value or shares state with another; each one opens its
 * own writer, and failures are printed and dropped. Every birth-year method writes the relative
 * path birth, so successive calls truncate that one file. The birth-time methods write separate
 * files, and three of them leave out the hour. onCreate only sets the layout.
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
 * Has no fields, so the save methods never interact except through the files they write.
 */
public class Var16Activity extends Activity {

    /**
     * Below API level 28, reads the first line of /proc/<pid>/cmdline and writes it with suffix
     * 3978 to /sdcard/pid_3978.txt. At API 28 and above, only Application.getProcessName runs and
     * no file is touched.
     */
    public void savePidCmdlineA() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                // Building the path from myPid means the reader always opens this process's own
                // entry, whichever process the activity runs in.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline separates arguments with NUL bytes and usually has no newline, so
                // readLine returns everything, NULs included; an empty file returns null, which is
                // later written as the text null.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3978.txt");
                // The read has already happened, so a missing output file only skips the write.
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    // Without the append flag the writer truncates the existing file before text
                    // is added.
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"3978");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                // Covers failures to open or read the proc file; an output-file failure is caught
                // by the inner handler instead.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the display width in inches with suffix 5539 to /sdcard/prefs_5539.pf.
     */
    public void saveScreenWidthA() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        // Float division, because the int pixel count is promoted: 720 pixels at xdpi 320 give
        // 2.25, written as 2.255539. A zero xdpi produces Infinity or NaN rather than an
        // exception.
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_5539.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"5539");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the formatted year minus 4508, then -01-01 and 4508, to the relative file birth.
     */
    public void saveBirthYearC() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the year text, and the subtraction can go below zero; then the
        // written text begins with a minus sign, e.g. -N-01-014508.
        int i = Integer.valueOf(dataFormat.format(new Date())) - 4508;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        // FileWriter would create a missing file, so this check is what limits writing to files
        // that already exist.
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"4508");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as savePidCmdlineA, targeting /sdcard/pid_9787.txt with suffix 9787.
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
                File file = new File("/sdcard/pid_9787.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"9787");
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
     * Same steps, targeting /sdcard/pid_441.txt; the suffix 441 is three digits, so the appended
     * width varies between methods.
     */
    public void savePidCmdlineE() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_441.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"441");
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
     * Unlike the hour-based variants, this label has only minutes and seconds: 10 and 50 give
     * 10分50秒, written as 10分50秒650 to birth_650.
     */
    public void saveBirthTimeC() {
        int min = 10;
        int sec = 50;
        String writeStr = min+"分"+sec+"秒";
        File file = new File("birth_650");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"650");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command-line copy into /sdcard/pid_1075.txt with suffix 1075, only below API 28.
     */
    public void savePidCmdlineF() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1075.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"1075");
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
     * Width in inches plus 8488, written to /sdcard/prefs_8488.pf when it exists.
     */
    public void saveScreenWidthD() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_8488.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"8488");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minute-and-second label 28分51秒, followed by 1731, written to birth_1731.
     */
    public void saveBirthTimeD() {
        int min = 28;
        int sec = 51;
        String writeStr = min+"分"+sec+"秒";
        File file = new File("birth_1731");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"1731");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year field is Y - 5157 with suffix 5157, written to the shared file birth and truncating any
     * earlier birth-year output.
     */
    public void saveBirthYearD() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 5157;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"5157");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Width in inches plus 3472, written to /sdcard/prefs_3472.pf.
     */
    public void saveScreenWidthE() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_3472.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"3472");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command-line copy into /sdcard/pid_5246.txt with suffix 5246.
     */
    public void savePidCmdlineG() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5246.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"5246");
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
     * Command-line copy into /sdcard/pid_4278.txt with suffix 4278.
     */
    public void savePidCmdlineB() {
        if(Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4278.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"4278");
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
     * Width in inches plus 7889, written to /sdcard/prefs_7889.pf.
     */
    public void saveScreenWidthB() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_7889.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"7889");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Command-line copy into /sdcard/pid_543.txt with suffix 543.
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
                File file = new File("/sdcard/pid_543.txt");
                if(!file.exists()) {
                    return;
                }
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline+"543");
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
     * Hour-based label: 2, 15 and 5 give 2小时15分5秒 without zero padding, then 8105 is appended and
     * written to birth_8105.
     */
    public void saveBirthTimeA() {
        int hour = 2;
        int min = 15;
        int sec = 5;
        String writeStr = hour+"小时"+min+"分"+sec+"秒";
        File file = new File("birth_8105");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"8105");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year field is Y - 1590 with suffix 1590, written to birth.
     */
    public void saveBirthYearA() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 1590;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"1590");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year field is Y - 6190 with suffix 6190, written to birth.
     */
    public void saveBirthYearB() {
        final SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy");
        int i = Integer.valueOf(dataFormat.format(new Date())) - 6190;
        String result = String.valueOf(i);
        String writeStr = result +"-"+"01"+"-"+"01";
        File file = new File("birth");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"6190");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Width in inches plus 8549, written to /sdcard/prefs_8549.pf.
     */
    public void saveScreenWidthC() {
        int screenWidthInPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float dpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthInInches = screenWidthInPixels / dpi;
        File file = new File("/sdcard/prefs_8549.pf");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(screenWidthInInches+"8549");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Minute-and-second label 13分49秒, followed by 829, written to birth_829.
     */
    public void saveBirthTimeB() {
        int min = 13;
        int sec = 49;
        String writeStr = min+"分"+sec+"秒";
        File file = new File("birth_829");
        if(!file.exists()) {
            return;
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(writeStr+"829");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only inflates LayoutIds.var16Layout; the save methods run only when something else calls
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first; Activity throws if onCreate does not reach the superclass
        // implementation.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.var16Layout);
    }
}
