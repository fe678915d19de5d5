/*
 * Holds the same family of write methods as the other activity: fixed hour/minute/second strings,
 * a year computed from the current clock, the process name read from /proc, and the screen width
 * in inches. Each method writes its string plus its own numeric suffix into a file only when that
 * file already exists, truncating whatever was there. The methods never call each other and keep
 * no fields. The writeBirthYear methods all write the relative file "birth", so several calls
 * leave only the last string. onCreate does nothing but inflate the layout.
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

/**
 * None of the write methods run on their own. onCreate leaves them uncalled, so they act only when
 * invoked from outside.
 */
public class Threading6Activity extends Activity {

    /**
     * Writes "44分16秒2656" to birth_2656. The int literals become text as soon as they are joined
     * to a String, so there is no arithmetic.
     */
    public void writeDuration2656(){
        String result = 44 + "分" + 16 + "秒";
        File file = new File("birth_2656");
        // Without this check FileWriter would create the file. With it, an absent file simply
        // means no write.
        if (file.exists()) {
            try {
                // Opening without the append flag empties the file first, so after this call the
                // file holds exactly the appended string.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"2656");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时9分3秒4143" to birth_4143, a path relative to the working directory.
     */
    public void writeDuration4143(){
        String result = 1 + "小时" + 9 + "分" + 3 + "秒";
        File file = new File("birth_4143");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"4143");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above the process name comes from Application.getProcessName() and the method
     * ends without writing. Below that it reads /proc/<pid>/cmdline and writes the name plus
     * "3143" to /sdcard/pid_3143.txt.
     */
    public void writePidCmdline3143(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                // The first line of cmdline holds the NUL-separated command line, or null if the
                // file is empty. A null is concatenated as the text "null".
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3143.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"3143");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A failure to open or read cmdline lands here and skips the write entirely.
                e.printStackTrace();
            }
        }

    }


    /**
     * Writes "1小时2分29秒3749" to birth_3749.
     */
    public void writeDuration3749(){
        String result = 1 + "小时" + 2 + "分" + 29 + "秒";
        File file = new File("birth_3749");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"3749");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The year from SimpleDateFormat("yyyy") minus 1705 becomes "<n>-01-01", and that text plus
     * "1705" is written to the shared file "birth".
     */
    public void writeBirthYear1705(){
        // Integer.valueOf parses the four-digit year string and intValue unboxes it before
        // subtracting. For a year of 2000 this gives 295.
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 1705);
        String birthplace = money+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"1705");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void writeDuration9568(){
        String result = 2 + "小时" + 39 + "分" + 28 + "秒";
        File file = new File("birth_9568");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"9568");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Subtracting 3675 gives a negative number for any year below 3675. For a year of 2000 the
     * text is "-1675-01-013675".
     */
    public void writeBirthYear3675(){
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3675);
        String birthplace = money+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"3675");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "1小时37分7秒5827" to birth_5827.
     */
    public void writeDuration5827(){
        String result = 1 + "小时" + 37 + "分" + 7 + "秒";
        File file = new File("birth_5827");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"5827");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Below API 28, writes the cmdline name plus "5931" to pid_5931.txt.
     */
    public void writePidCmdline5931(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_5931.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"5931");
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
     * Writes the screen width in inches plus "924" to /sdcard/prefs_924.pf.
     */
    public void writeScreenDensity924(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels over xdpi converts pixels to inches. For example, 720 px at 320 dpi gives
        // 2.25, written as "2.25924".
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_924.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"924");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow as writePidCmdline3143 with pid_584.txt and the "584" suffix.
     */
    public void writePidCmdline584(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_584.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"584");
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
     * Writes the width in inches plus "5903" to /sdcard/prefs_5903.pf.
     */
    public void writeScreenDensity5903(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5903.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"5903");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "1小时58分37秒7117" to birth_7117.
     */
    public void writeDuration7117(){
        String result = 1 + "小时" + 58 + "分" + 37 + "秒";
        File file = new File("birth_7117");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"7117");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "2小时8分21秒7701" to birth_7701.
     */
    public void writeDuration7701(){
        String result = 2 + "小时" + 8 + "分" + 21 + "秒";
        File file = new File("birth_7701");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"7701");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "2小时14分19秒8059" to birth_8059.
     */
    public void writeDuration8059(){
        String result = 2 + "小时" + 14 + "分" + 19 + "秒";
        File file = new File("birth_8059");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"8059");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Below API 28, writes the cmdline name plus "393" to pid_393.txt if it exists.
     */
    public void writePidCmdline393(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_393.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"393");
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
     * Below API 28, writes the cmdline name plus "8554" to pid_8554.txt if it exists.
     */
    public void writePidCmdline8554(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8554.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"8554");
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
     * Also targets "birth", so it replaces anything writeBirthYear1705, 3675 or 4968 wrote
     * earlier. The offset is 6027.
     */
    public void writeBirthYear6027(){
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6027);
        String birthplace = money+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"6027");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Subtracts 4968 and writes to the same "birth" file as the other year methods.
     */
    public void writeBirthYear4968(){
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4968);
        String birthplace = money+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"4968");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "2小时12分51秒7971" to birth_7971.
     */
    public void writeDuration7971(){
        String result = 2 + "小时" + 12 + "分" + 51 + "秒";
        File file = new File("birth_7971");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"7971");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The framework requires super.onCreate to run first. Inflating activityThreading6 is the only
     * other start-up step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityThreading6);
    }
}
