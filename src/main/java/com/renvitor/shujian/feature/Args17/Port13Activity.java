/*
 * Writes small runtime values into files, but only into files that already exist, each value
 * followed by its method's numeric suffix. Process-name writers read /proc/<pid>/cmdline on
 * releases below API 28 and target /sdcard/pid_<n>.txt. Screen writers divide the display width in
 * pixels by the horizontal dpi. Uptime writers emit fixed minute-second or hour-minute-second text
 * into relative birth_<n> files. Birth-year writers subtract a constant from the current year and
 * all overwrite one shared relative file "birth". onCreate only installs the layout, so every
 * writer runs only when some caller invokes it.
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
 * Keeps no fields; the writer methods are independent and communicate only through files on disk,
 * chiefly the shared "birth" file.
 */
public class Port13Activity extends Activity {
    /**
     * Writes the fixed text 48分54秒 plus suffix 2934 into the relative file birth_2934, if that
     * file is already present in the working directory.
     */
    public void writeUptime2934() {
        // Only minutes and seconds appear here, so the final text is 48分54秒2934.
        String uptimeTime = (48)+ "分" + (54) + "秒";
        // FileWriter truncates this file on opening. Repeated calls therefore leave one copy of
        // the text, not an accumulating log.
        File uptimeConfig = new File("birth_2934");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "2934");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display's width in pixels by its horizontal dpi and writes the result,
     * followed by 5657, to /sdcard/prefs_5657.pf when that file exists.
     */
    public void writeScreenWidthRatio5657() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        // Integer width over float dpi yields a float. For example, 720 pixels at 320.0 dpi gives
        // 2.25, which is written as 2.255657.
        float screenWidthCenti = screenWidth/screenDpi;
        // The path is absolute on /sdcard, unlike the relative uptime and birth files. The
        // existence check means the file is never created here.
        File widthConfig = new File("/sdcard/prefs_5657.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "5657");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the process name with suffix 9761 in /sdcard/pid_9761.txt, but only on releases
     * below API 28.
     */
    public void writeProcessPid9761() {
        // On API 28 and later the name is fetched through Application.getProcessName() and the
        // write below is never reached.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader opens the kernel's cmdline entry for this process id. An IOException
                // here, such as a missing entry, goes to the outer catch and only prints a stack
                // trace.
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_9761.txt");
                // Both a missing target file and a failed FileWriter construction leave the method
                // without writing. The inner catch keeps write failures separate from the read
                // failure path.
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        // The name and suffix are joined directly, so a name app becomes app9761.
                        fw.append(processName + "9761");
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
     * Same flow as writeProcessPid9761, with /sdcard/pid_165.txt. The three-digit suffix 165 is
     * appended just as the four-digit ones are.
     */
    public void writeProcessPid165() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_165.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "165");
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
     * Same computation as writeScreenWidthRatio5657, targeting /sdcard/prefs_1607.pf with suffix
     * 1607.
     */
    public void writeScreenWidthRatio1607() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_1607.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "1607");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Derives a year by subtracting 9530 from the current year and writes it as the first of
     * January into the shared "birth" file.
     */
    public void writeBirthYear9530() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf parses the formatted calendar year. The subtraction then gives Y -
        // 9530, for example -4530 when Y is 5000.
        int birthYear = Integer.valueOf(currentYear) - 9530;
        String birth = birthYear +"-01-01";
        // The shared "birth" file is also the target of writeBirthYear5803 and writeBirthYear1292.
        // Whichever runs last determines the file's content.
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "9530");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid9761, with /sdcard/pid_2219.txt and suffix 2219.
     */
    public void writeProcessPid2219() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_2219.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "2219");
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

    public void writeUptime1445() {
        // This text becomes 24分5秒1445. The single-digit second count is written without zero
        // padding.
        String uptimeTime = (24)+ "分" + (5) + "秒";
        File uptimeConfig = new File("birth_1445");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "1445");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5803 from the formatted year and overwrites the shared "birth" file.
     */
    public void writeBirthYear5803() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 5803;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "5803");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptime8805() {
        // Includes an hour part, producing 2小时26分45秒8805 for the relative file birth_8805.
        String uptimeTime = (2)+ "小时" + (26) + "分" + (45) + "秒";
        File uptimeConfig = new File("birth_8805");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "8805");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenWidthRatio5657, targeting /sdcard/prefs_2489.pf with suffix
     * 2489.
     */
    public void writeScreenWidthRatio2489() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_2489.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "2489");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With offset 1292, every four-digit year above 1292 yields a positive year in the written
     * text.
     */
    public void writeBirthYear1292() {
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYear = Integer.valueOf(currentYear) - 1292;
        String birth = birthYear +"-01-01";
        File birthConfig = new File("birth");
        if(birthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(birthConfig);
                fw.append(birth + "1292");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid9761, with /sdcard/pid_1256.txt and suffix 1256.
     */
    public void writeProcessPid1256() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_1256.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "1256");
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
     * Same computation as writeScreenWidthRatio5657, targeting /sdcard/prefs_7394.pf with suffix
     * 7394.
     */
    public void writeScreenWidthRatio7394() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_7394.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "7394");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid9761, with /sdcard/pid_5402.txt and suffix 5402.
     */
    public void writeProcessPid5402() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_5402.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "5402");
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

    public void writeUptime2403() {
        // Minutes-and-seconds form again; the file birth_2403 would receive 40分3秒2403.
        String uptimeTime = (40)+ "分" + (3) + "秒";
        File uptimeConfig = new File("birth_2403");
        if(uptimeConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(uptimeConfig);
                fw.append(uptimeTime + "2403");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenWidthRatio5657, targeting /sdcard/prefs_7209.pf with suffix
     * 7209.
     */
    public void writeScreenWidthRatio7209() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_7209.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "7209");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid9761, with /sdcard/pid_1417.txt and suffix 1417.
     */
    public void writeProcessPid1417() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_1417.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "1417");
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
     * Same computation as writeScreenWidthRatio5657, targeting /sdcard/prefs_9214.pf with suffix
     * 9214.
     */
    public void writeScreenWidthRatio9214() {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float screenDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        float screenWidthCenti = screenWidth/screenDpi;
        File widthConfig = new File("/sdcard/prefs_9214.pf");
        if(widthConfig.exists()){
            FileWriter fw;
            try {
                fw = new FileWriter(widthConfig);
                fw.append(screenWidthCenti + "9214");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid9761, with /sdcard/pid_5001.txt and suffix 5001.
     */
    public void writeProcessPid5001() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = br.readLine();
                br.close();
                File processPidFile = new File("/sdcard/pid_5001.txt");
                if(processPidFile.exists()){
                    FileWriter fw;
                    try {
                        fw = new FileWriter(processPidFile);
                        fw.append(processName + "5001");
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
        // Activity initialisation through the superclass must precede setContentView.
        super.onCreate(savedInstanceState);
        // Attaches the layout referenced by LayoutIds.port13Layout. Creating the activity triggers
        // no file writes.
        setContentView(LayoutIds.port13Layout);
    }
}
