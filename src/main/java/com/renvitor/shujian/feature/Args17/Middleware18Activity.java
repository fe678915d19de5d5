/*
 * Collects small pieces of runtime information and writes each into a file, but only when that
 * file already exists. There are four kinds of writer: the current process name, a fixed
 * hours-minutes-seconds text, a year derived from the current date, and the screen width divided
 * by horizontal dpi. Every writer appends its own numeric suffix to the text it writes. Writers
 * share no fields, but every birth-year writer targets the same relative file "birth", so when
 * several run, the one called last decides the content. The activity lifecycle only sets the
 * layout and never calls the writers.
 */
package com.renvitor.shujian.feature.Args17;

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
 * Holds no state of its own; each writer method stands alone and can be called in any order, with
 * the shared "birth" file as the only link between calls.
 */
public class Middleware18Activity extends Activity {
    /**
     * Looks up the current process name and writes it, followed by 4080, into
     * /sdcard/pid_4080.txt. I/O failures are printed to the stack trace and never propagate to the
     * caller.
     */
    public void writeProcessPid4080() {
        // From API 28 on, the name comes from Application.getProcessName() and the /proc lookup
        // and file write below are skipped. Only older releases reach the else branch.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process's command line. readLine returns
                // everything up to the first line break, or null for an empty file; a null value
                // is concatenated as the text "null".
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_4080.txt");
                // The existence check means a missing file is never created. Only a file that is
                // already present is opened, and constructing a FileWriter on it truncates its
                // previous content first.
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        // For a process named com.example.app the written text would be
                        // com.example.app4080, with no separator between name and suffix.
                        fw.append(processName + "4080");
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
     * Same flow as writeProcessPid4080, with target /sdcard/pid_7344.txt and suffix 7344.
     */
    public void writeProcessPid7344() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_7344.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "7344");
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
     * Writes a fixed duration text, not a measured uptime, into the relative file birth_4117 when
     * that file exists.
     */
    public void writeUptime4117() {
        // The integer literals are joined with the hour, minute and second characters, giving
        // 1小时8分37秒. After the suffix is added, the file receives 1小时8分37秒4117.
        String uptimeTime = (1)+ "小时" + (8) + "分" + (37) + "秒";
        // A relative path resolves against the process's working directory rather than /sdcard, so
        // this looks for birth_4117 there.
        File uptimeConfig = new File("birth_4117");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "4117");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives a year by subtracting 6652 from the current year and writes it as the first of
     * January into the shared file "birth".
     */
    public void writeBirthYear6652() {
        // The lowercase yyyy pattern of SimpleDateFormat is the calendar year, formatted with
        // the default locale. Integer.valueOf then parses that text back into a number.
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // For a formatted year Y, the result is Y - 6652. Any four-digit year gives a negative
        // number, so the string starts with a minus sign, for example -2652-01-016652 when Y is
        // 4000.
        int birthYear = Integer.valueOf(currentYear) - 6652;
        String birth = birthYear +"-01-01";
        // Every birth-year method in this class opens this same relative file and truncates it.
        // Each call replaces what the previous one wrote instead of adding to it.
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "6652");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid4080, with target /sdcard/pid_3150.txt and suffix 3150.
     */
    public void writeProcessPid3150() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_3150.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "3150");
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
     * Computes the screen width divided by the horizontal dpi of the system display metrics, then
     * writes that number with suffix 5215 into /sdcard/prefs_5215.pf when the file exists.
     */
    public void writeScreenWidthRatio5215() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        // The int width is promoted to float, so this is floating-point division. With widthPixels
        // 1080 and xdpi 432.0 the result is 2.5, and the written text becomes 2.55215, because the
        // suffix digits run straight on.
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_5215.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "5215");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid4080, with target /sdcard/pid_7134.txt and suffix 7134.
     */
    public void writeProcessPid7134() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_7134.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "7134");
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
     * Same shape as writeUptime4117, writing 1小时29分27秒5367 into the relative file birth_5367.
     */
    public void writeUptime5367() {
        String uptimeTime = (1)+ "小时" + (29) + "分" + (27) + "秒";
        File uptimeConfig = new File("birth_5367");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "5367");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid4080, with target /sdcard/pid_3217.txt and suffix 3217.
     */
    public void writeProcessPid3217() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_3217.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "3217");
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
     * Uses the same "birth" file as writeBirthYear6652. A current year Y becomes Y - 3915, which
     * is negative for years below 3915.
     */
    public void writeBirthYear3915() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 3915;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "3915");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4529 and targets the shared "birth" file, replacing whatever an earlier birth-year
     * call left there.
     */
    public void writeBirthYear4529() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 4529;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "4529");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid4080, with target /sdcard/pid_4865.txt and suffix 4865.
     */
    public void writeProcessPid4865() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_4865.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "4865");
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
     * Subtracts 3964 from the formatted year and writes to the shared "birth" file.
     */
    public void writeBirthYear3964() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 3964;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "3964");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3401 from the formatted year and writes to the shared "birth" file.
     */
    public void writeBirthYear3401() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 3401;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "3401");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4433 from the formatted year and writes to the shared "birth" file.
     */
    public void writeBirthYear4433() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 4433;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "4433");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时45分24秒6324 into the relative file birth_6324 when it exists.
     */
    public void writeUptime6324() {
        String uptimeTime = (1)+ "小时" + (45) + "分" + (24) + "秒";
        File uptimeConfig = new File("birth_6324");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "6324");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptime3233() {
        // This text has no hour part, only minutes and seconds, so the file receives 53分53秒3233.
        String uptimeTime = (53)+ "分" + (53) + "秒";
        File uptimeConfig = new File("birth_3233");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "3233");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 9526, the largest offset among the birth-year writers, so the year text is
     * negative for any year below 9526.
     */
    public void writeBirthYear9526() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 9526;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "9526");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 1375, any four-digit year from 1376 up gives a positive year here, unlike most
     * of the other birth-year writers.
     */
    public void writeBirthYear1375() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 1375;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "1375");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid4080, with target /sdcard/pid_5880.txt and suffix 5880.
     */
    public void writeProcessPid5880() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_5880.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "5880");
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the Activity is initialised before the content
        // view is attached.
        super.onCreate(savedInstanceState);
        // Inflates the layout referenced by LayoutIds.middleware18Layout. None of the writer
        // methods run as part of creation.
        setContentView(LayoutIds.middleware18Layout);
    }
}
