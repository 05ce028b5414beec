/*
 * Drives the fascia gun over BLE. init stores the device and subscribes to its notifications.
 * After that, readDeviceState, getUseTime and handleFasciaGun build framed commands with
 * generalControlBytes and write them through BleUtils. Incoming notifications arrive in
 * onCharacteristicChanged and are dispatched by the command byte at index 3. Device-state frames
 * are decoded into fields and passed to the listener, so state is reported only after
 * setOnControllerListener has been called.
 */
package com.prinero.yijian.mvp.ui.fasciagun.ble;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class FasciaGunControllerImp implements IFasciaGunController, BleUtils.NotifyListener, BleUtils.WriteListener {
    public final String TAG =FasciaGunControllerImp.class.getSimpleName();

    /**
     * Receives decoded device-state frames; while it is null, state frames are discarded.
     */
    protected IFasciaGunController.IBaseFasciaControllerListener mListener = null;
    /**
     * Set by init; each command method returns early while it is null, and destroy leaves it set.
     */
    protected BleDevice mDevice = null;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    public void init(BleDevice device) {
        this.mDevice = device;
        BleUtils.notifyByte(this.mDevice, this);
    }

    @Override
    public void readDeviceState() {
        if (mDevice == null) return;

        /**
         * 1、APP获取筋膜枪设备状态
         01 06 02 01 12 03 16 00 35
         2、筋膜枪发送设备状态数据
         55 AA 05 81 00 01 00 0A 03 03 03 20 01 00 A0 03 00 00 00 00 10 02 A0 05 54 65 63 68 00 00 19
         */
        try {
            byte[] bytes = splitCurrentTime();
            // The six time bytes follow the two leading payload values, so 8 payload bytes plus
            // the 2 header bytes and 1 checksum byte make 11.
            bytes = generalControlBytes(new byte[]{
                    6, 1,
                    bytes[0], bytes[1], bytes[2], bytes[3], bytes[4], bytes[5]}, 11);
            BleUtils.writeByte(mDevice, bytes, this);
            Log.e("=======>read发送byte", BytesUtil.bytes2Hex(bytes));
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    /**
     * 将当前时间进行后16进制存放
     * 例如 2020-06-11-15:52:00  16进制是 14-06-0b-0f-34-00
     */
    @SuppressLint("DefaultLocale")
    private byte[] splitCurrentTime() throws Exception {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String textTime = TimeUtils.getNowString(sdf);
        String[] split = textTime.split("-");
        byte[] bytes = new byte[6];
        for (int i = 0; i < split.length; i++) {
            if(i == 0){
                // Only the last two digits of the year are kept so that the year fits in one byte.
                split[i] = split[i].substring(2);
            }
            // Converting to a hex string and parsing it back as hex restores the same number, so
            // each byte holds the plain value. For example, 52 minutes becomes "34" and then 0x34,
            // which is 52. Every part is at most 99, so it fits in a signed byte.
            byte b = Byte.parseByte(Integer.toHexString(Integer.parseInt(split[i])), 16);
            bytes[i] = b;
        }
        return bytes;
    }

    @Override
    public void getUseTime() {
        if (mDevice == null) return;
        // Two payload bytes plus the two header bytes and one checksum byte make five.
        byte[] bytes =  generalControlBytes(new byte[]{0, 17}, 5);
        BleUtils.writeByte(mDevice, bytes, this);
        Log.e("=======>发送byte", BytesUtil.bytes2Hex(bytes));
    }

    @Override
    public void handleFasciaGun(SWITCH_DEVICE flag, GEAR gear, MODEL model) {
        if (mDevice == null) return;

        // Five payload bytes: two fixed values, then the switch flag, gear and mode, each narrowed
        // to a byte. With the header and checksum the frame is eight bytes.
        byte[] bytes =  generalControlBytes(new byte[]{
                3,
                16,
                (byte) flag.getFlag(),
                (byte) gear.getGear(),
                (byte) model.getModel()
        }, 8);

        BleUtils.writeByte(mDevice, bytes, this);
        Log.e("=======>发送byte", BytesUtil.bytes2Hex(bytes));
    }

    /**
     * 通用控制信息同意整合为byte
     *
     * @param info
     * @param totalBytes
     */
    private byte[] generalControlBytes(byte[] info, int totalBytes) {
        if (info.length == 0) return null;

        // The checksum sums only the payload, not the 0x55 0xAA header. Storing its negation makes
        // payload plus checksum total zero modulo 256. For example, payload {0, 17} sums to 17, so
        // the last byte becomes -17, which is 0xEF.
        int checkNum = 0;
        for (byte b : info) {
            checkNum += b;
        }

        // totalBytes must be at least info.length + 3; any bytes left between the payload and the
        // checksum stay zero.
        byte[] generalBytes = new byte[totalBytes];
        generalBytes[0] = (byte) 0x55;
        generalBytes[1] = (byte) 0xAA;

        for (int i = 0; i < info.length; i++) {
            generalBytes[2 + i] = info[i];
        }
        generalBytes[generalBytes.length - 1] = (byte) (-checkNum);

        return generalBytes;
    }

    @Override
    public void setOnControllerListener(IBaseFasciaControllerListener l) {
        this.mListener = l;
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Only notifications are stopped; the device reference and the listener remain set.
        if (mDevice != null) BleUtils.stopNotify(this.mDevice);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: --> " + total);
    }

    @Override
    public void onWriteFail(BleException exception) {
        Log.i(TAG, "onWriteFail: --> " + exception.getDescription());
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        StringBuilder sb = new StringBuilder();

        // The frame is logged both as signed decimal values and as hex before it is parsed.
        String byte2String = BytesUtil.bytes2Hex(data);
        for (byte d : data) {
            sb.append(String.valueOf(d)).append(" ");
        }

        Log.i(TAG, "onCharacteristicChanged:data --> " + sb.toString());

        Log.i(TAG, "bytes2Hex: --> " + byte2String);

        parseByteArrayData(data);
    }

    private void parseByteArrayData(byte[] data) {
        // Frames shorter than four bytes have no command byte and are ignored. Commands other than
        // 0x81 and 0x90 fall through the switch unhandled.
        if(data.length < 4) return;

        byte cmd = data[3];// 指令挂帅
        switch (cmd) {
            case (byte)0x81:/* 状态数据 data --> -86 -127 0 1 0 10 3 3 3 32 1 0 -128 3 0 0 0 0 16 2 -96 5 84 101 99 104 0 0 25 */
                parseDataOfDeviceState(data);
                break;
            case (byte)0x90:/* 切换成功 data --> -86 -112 -79 */
                Log.i(TAG, "切换成功");
                break;
        }
    }

    /**
     * 设备状态
     * @param data
     */
    private void parseDataOfDeviceState(byte[] data) {
        if (mListener == null)return;
        // A state frame needs at least 22 bytes to reach the name-length byte at index 21.
        if (data.length < 22) return;
        // Index 4 packs two values into one byte, which getHeight4 and getLow4 split into gear and
        // mode.
        byte b = data[4];
        int rotate = BytesUtil.getHeight4(b);/* 档位 */
        int workModel = BytesUtil.getLow4(b);/* 工作模式 */
        byte temperature = data[5];/* 温度 */
        // The layout is fixed: bytes 6-7 and 8-9 are two-byte numbers, byte 10 is the model id,
        // bytes 11-16 are the MAC, and bytes 17-18 and 19-20 are the versions.
        int voltage = BytesUtil.bytes2Int(Arrays.copyOfRange(data, 6, 8));/* 电压 */
        int accumulateTime = BytesUtil.bytes2Int(Arrays.copyOfRange(data, 8, 10));/* 累计工作时间 */
        String deviceModel = "0x" + BytesUtil.byte2Hex(data[10]) + "筋膜枪";/* 设备型号 */
        byte[] macArray = Arrays.copyOfRange(data, 11, 17);
        StringBuilder sb = new StringBuilder();
        // The six MAC bytes are joined as hex pairs separated by colons, with no trailing colon.
        for (int i = 0; i < macArray.length; i++) {
            if(i == macArray.length - 1){
                sb.append(BytesUtil.byte2Hex(macArray[i]));
            }else{
                sb.append(BytesUtil.byte2Hex(macArray[i])).append(":");
            }
        }
        String macAddress  = sb.toString();                                         /* mac地址 */
        int softVersion = BytesUtil.bytes2Int(Arrays.copyOfRange(data, 17, 19));    /* 软件版本 */
        int hardVersion = BytesUtil.bytes2Int(Arrays.copyOfRange(data, 19, 21));    /* 硬件版本 */
        byte deviceNameLength = data[21];
        // The name spans the length value minus one bytes, starting at index 22 and clipped to the
        // frame. A length of 0 or 1, or a byte above 127 read as negative, gives an empty name.
        // For example, length 5 ends at 26 and takes bytes 22-25.
        int nameEnd = Math.min(data.length, Math.max(22, 22 + deviceNameLength - 1));
        String deviceName = new String(Arrays.copyOfRange(data, 22, nameEnd), StandardCharsets.UTF_8);

        // The temperature is passed on as a signed byte, so raw values above 127 arrive negative.
        mListener.onDeviceState(rotate, workModel, temperature, voltage, accumulateTime, deviceModel, macAddress, softVersion, hardVersion, deviceName);
    }
}
