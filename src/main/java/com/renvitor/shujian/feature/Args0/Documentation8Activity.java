/*
 * Holds an activity that only inflates its layout in onCreate, plus public writer methods that
 * nothing in this class calls. Each writer builds one string and writes it to a fixed path, but
 * only when that path already exists. The string is the process name from /proc, the screen width
 * in inches, a January-first date offset from the current year, or an elapsed time made from
 * constants. A numeric suffix matching the file name is always appended with no separator. No
 * fields are shared, any call order gives the same results, and I/O errors are printed and
 * swallowed.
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

public class Documentation8Activity extends Activity {
/**
 * Below API 28, reads this process's /proc/<pid>/cmdline and writes its first line plus 8483 to
 * /sdcard/pid_8483.txt if that file exists. On API 28 and later it only calls
 * Application.getProcessName and writes nothing.
 */
public void writeProcessNameRecord() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // If the cmdline file is empty, readLine returns null and the record becomes the text
            // null8483.
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_8483.txt");
            // The pid file is never created here; without an existing file the name is read but
            // not stored.
            if (birthFile.exists()) {
                try {
                    // FileWriter(File) truncates, so the file ends up holding only this record
                    // rather than adding to earlier contents.
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "8483");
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
 * Writes widthPixels / xdpi, the physical width in inches, followed by 7622 to
 * /sdcard/prefs_7622.pf. A 720-pixel width at 360.0 dpi gives 2.0, written as 2.07622.
 */
public void writeDisplayDensityRecord() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The metrics come from Resources.getSystem(), not from this activity's own resources.
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_7622.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "7622");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Subtracts 2157 from the current formatted year and writes the year, then -01-01, then 2157 to
 * the relative file birth. A formatted year Y produces (Y - 2157)-01-012157, which is negative for
 * any Y below 2157.
 */
public void writeBirthYearRecord() {
    int defaultAge = 2157;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    // Turns the four-letter year text back into an int so the offset can be subtracted.
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    // Relative path resolved against the process's working directory, shared with the other
    // birth-year writers, so each successful run replaces the previous text.
    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "2157");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Fixed 2 hours, 2 minutes and 7 seconds become 2小时2分7秒. Plus the suffix, 2小时2分7秒7327 is written
 * to birth_7327 if that file exists.
 */
public void writeElapsedTimeRecord() {
    int hours = 2;
    int minutes = 2;
    int seconds = 7;

    // Numbers are not zero-padded, so 2 minutes prints as 2 rather than 02.
    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_7327");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "7327");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Minutes-and-seconds form only: 6 and 31 give 6分31秒, written as 6分31秒391 to birth_391.
 */
public void writeElapsedTimeRecordB() {
    int minutes = 6;
    int seconds = 31;

    String elapsedTime = minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_391");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "391");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Same API-level split, writing the process name plus 7545 to /sdcard/pid_7545.txt.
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

            File birthFile = new File("/sdcard/pid_7545.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "7545");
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
 * Fixed 1 hour, 55 minutes and 50 seconds, written as 1小时55分50秒6950 to birth_6950.
 */
public void writeElapsedTimeRecordC() {
    int hours = 1;
    int minutes = 55;
    int seconds = 50;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_6950");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "6950");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Process-name variant for /sdcard/pid_7296.txt with suffix 7296; it stores nothing on API 28 and
 * later.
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

            File birthFile = new File("/sdcard/pid_7296.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "7296");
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
 * Process-name variant for /sdcard/pid_8764.txt with suffix 8764.
 */
public void writeProcessNameRecordD() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_8764.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "8764");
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
 * Process-name variant for /sdcard/pid_7729.txt with suffix 7729.
 */
public void writeProcessNameRecordE() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            reader.close();

            File birthFile = new File("/sdcard/pid_7729.txt");
            if (birthFile.exists()) {
                try {
                    FileWriter myWriter = new FileWriter(birthFile);
                    myWriter.append(processName + "7729");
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
 * Fixed 2 hours, 13 minutes and 46 seconds, written as 2小时13分46秒8026 to birth_8026.
 */
public void writeElapsedTimeRecordD() {
    int hours = 2;
    int minutes = 13;
    int seconds = 46;

    String elapsedTime = hours+"小时"+minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_8026");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "8026");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Offset and suffix 6161; a formatted year Y yields (Y - 6161)-01-016161 in the shared file birth.
 */
public void writeBirthYearRecordB() {
    int defaultAge = 6161;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "6161");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * 57 minutes and 38 seconds with no hour part, written as 57分38秒3458 to birth_3458.
 */
public void writeElapsedTimeRecordE() {
    int minutes = 57;
    int seconds = 38;

    String elapsedTime = minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_3458");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "3458");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Offset and suffix 9982, written to the shared file birth; any year below 9982 gives a negative
 * year.
 */
public void writeBirthYearRecordC() {
    int defaultAge = 9982;
    SimpleDateFormat afterNow = new SimpleDateFormat("yyyy");
    Date now = new Date();
    int currentYear = Integer.valueOf(afterNow.format(now));
    int birthYear = currentYear - defaultAge;
    String birthDate = birthYear + "-01-01";

    File birthFile = new File("birth");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(birthDate + "9982");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * 8 minutes and 43 seconds, written as 8分43秒523 to birth_523.
 */
public void writeElapsedTimeRecordF() {
    int minutes = 8;
    int seconds = 43;

    String elapsedTime = minutes+"分"+seconds+"秒";

    File birthFile = new File("birth_523");
    if (birthFile.exists()) {
        try {
            FileWriter myWriter = new FileWriter(birthFile);
            myWriter.append(elapsedTime + "523");
            myWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Width-in-inches variant for /sdcard/prefs_7740.pf; 2.0 inches is written as 2.07740.
 */
public void writeDisplayDensityRecordB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_7740.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "7740");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_6295.pf with suffix 6295.
 */
public void writeDisplayDensityRecordC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_6295.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "6295");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_2004.pf with suffix 2004.
 */
public void writeDisplayDensityRecordD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_2004.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "2004");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_5949.pf with suffix 5949.
 */
public void writeDisplayDensityRecordE() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_5949.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "5949");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Width-in-inches variant for /sdcard/prefs_358.pf with suffix 358.
 */
public void writeDisplayDensityRecordF() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;

        File densityFile = new File("/sdcard/prefs_358.pf");
        if (densityFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(densityFile);
                fileWriter.append(density + "358");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDocumentation8);
    }
}
