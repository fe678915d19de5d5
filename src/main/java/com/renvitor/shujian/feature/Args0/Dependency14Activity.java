/*
 * Holds an activity whose only lifecycle work is inflating its layout, plus public writer methods
 * that nothing in this class calls. Each writer builds one string and writes it to a fixed path.
 * The string is either the screen width in inches, a January-first date from the current year
 * minus a fixed offset, an elapsed time made from fixed hours, minutes and seconds, or the process
 * name. Each string gets a numeric suffix that matches its file name, and the write happens only
 * if that path already exists. The writers share no fields and need no call order, and every I/O
 * failure is printed and then swallowed.
 */
package com.renvitor.shujian.feature.Args0;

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

public class Dependency14Activity extends Activity {
/**
 * Computes the physical screen width in inches as widthPixels divided by xdpi (pixels per inch
 * along x). It writes that value followed by 5606 to /sdcard/prefs_5606.pf. For example, 1080
 * pixels at 432.0 dpi gives 2.5, which is written as 2.55606.
 */
public void writeDisplayDensityRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Dividing an int by a float runs in float arithmetic, so the fraction is kept; a zero
        // xdpi yields Infinity instead of throwing.
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_5606.pf");
        // Only a file that already exists is written; when it is missing the method does nothing,
        // so it never creates the file.
        if (densityFile.exists()) {
            try {
                // FileWriter(File) opens without append mode and truncates the existing contents,
                // so the following append writes the record at the start of an emptied file.
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "5606");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Builds a January-first date for the current year minus 6230 and writes it, followed by 6230, to
 * the file birth. With a formatted year Y the text is (Y - 6230) + "-01-01" + "6230". For any year
 * below 6230 the result therefore starts with a minus sign.
 */
public void writeBirthYearRecord() {
    int defaultAge = 6230;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    // Parses the formatted year back into an int so the fixed offset can be subtracted from it.
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    // This relative path resolves against the process's current working directory, not under
    // /sdcard like the density and process-name records. Every birth-year method in both
    // activities targets this same name.
    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "6230");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Same width-in-inches computation, aimed at /sdcard/prefs_369.pf with suffix 369; 1080 pixels at
 * 432.0 dpi would be written as 2.5369.
 */
public void writeDisplayDensityRecordB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_369.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "369");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_4794.pf with suffix 4794.
 */
public void writeDisplayDensityRecordC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_4794.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "4794");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Records the process name only on releases below API 28. It reads /proc/<pid>/cmdline and writes
 * the first line plus 4592 to /sdcard/pid_4592.txt if that file exists. On API 28 and later it
 * only calls Application.getProcessName and writes nothing.
 */
public void writeProcessNameRecord() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            // The path is built from this process's own pid, so the command line of the running
            // app is what gets read.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // readLine returns null for an empty file, and string concatenation then writes the
            // text null4592.
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_4592.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "4592");
                    myWriter.close();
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
 * Formats the fixed values 1, 8 and 42 with the Chinese hour, minute and second characters, giving
 * 1小时8分42秒. It writes that plus 4122, as 1小时8分42秒4122, to the relative file birth_4122 if the file
 * exists.
 */
public void writeElapsedTimeRecord() {
    int hours = 1;
    int minutes = 8;
    int seconds = 42;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_4122");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "4122");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Width-in-inches variant writing to /sdcard/prefs_2099.pf with suffix 2099.
 */
public void writeDisplayDensityRecordD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_2099.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "2099");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Same API-level split as writeProcessNameRecord, writing to /sdcard/pid_3961.txt with suffix
 * 3961.
 */
public void writeProcessNameRecordB() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_3961.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "3961");
                    myWriter.close();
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
 * Offset and suffix 7822. Because every birth-year writer opens the same file birth, each
 * successful run replaces the text left by the previous one.
 */
public void writeBirthYearRecordB() {
    int defaultAge = 7822;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "7822");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Fixed 1 hour, 43 minutes and 25 seconds, written as 1小时43分25秒6205 to birth_6205.
 */
public void writeElapsedTimeRecordB() {
    int hours = 1;
    int minutes = 43;
    int seconds = 25;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_6205");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "6205");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * With offset 59, a formatted year Y gives (Y - 59)-01-0159, where the suffix is fused onto the
 * day digits with no separator.
 */
public void writeBirthYearRecordC() {
    int defaultAge = 59;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "59");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Suffix 73 is joined without a separator, so 2.5 inches becomes 2.573 in /sdcard/prefs_73.pf.
 */
public void writeDisplayDensityRecordE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_73.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "73");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Offset and suffix 9347, written to the shared relative file birth.
 */
public void writeBirthYearRecordD() {
    int defaultAge = 9347;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "9347");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Width-in-inches variant for /sdcard/prefs_7404.pf with suffix 7404.
 */
public void writeDisplayDensityRecordF() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_7404.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "7404");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_5559.pf with suffix 5559.
 */
public void writeDisplayDensityRecordG() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_5559.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "5559");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Fixed 2 hours, 18 minutes and 11 seconds, written as 2小时18分11秒8291 to birth_8291.
 */
public void writeElapsedTimeRecordC() {
    int hours = 2;
    int minutes = 18;
    int seconds = 11;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_8291");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "8291");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Omits the hour part: 29 and 20 give 29分20秒, written as 29分20秒1760 to birth_1760.
 */
public void writeElapsedTimeRecordD() {
    int minutes = 29;
    int seconds = 20;

    String elapsedTime = minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_1760");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "1760");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Process-name variant for /sdcard/pid_3580.txt with suffix 3580; on API 28 and later it writes
 * nothing.
 */
public void writeProcessNameRecordC() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_3580.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "3580");
                    myWriter.close();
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
 * Fixed 1 hour, 13 minutes and 34 seconds, written as 1小时13分34秒4414 to birth_4414.
 */
public void writeElapsedTimeRecordE() {
    int hours = 1;
    int minutes = 13;
    int seconds = 34;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_4414");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "4414");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Single-digit suffix 7, so 2.5 inches is written as 2.57 to /sdcard/prefs_7.pf.
 */
public void writeDisplayDensityRecordH() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_7.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "7");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first, as Activity requires before further setup, then inflates
     * LayoutIds.activityDependency14; none of the writer methods run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDependency14);
    }
}
