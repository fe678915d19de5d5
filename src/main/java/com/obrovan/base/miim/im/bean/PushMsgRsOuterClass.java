/*
 * Messages of the IM server's PushMsgRs schema, read from their protobuf wire form: MsgData is one
 * message (its header and its payload bytes), MsgHeader carries the ids, times, sequence numbers and
 * flag bits that the IM store and sync read. Field numbers: MsgData header 1, data 2; MsgHeader
 * svrMsgId 1, sendId 2, recvId 3, convId 4, cliMsgId 5, contentType 6, sendTime 7, convSeqId 8,
 * boxSeqId 9, flags 10. Unknown fields are skipped.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class PushMsgRsOuterClass {
    private PushMsgRsOuterClass() {
    }

    /**
     * MsgData is the only public way in: parseFrom is public here, while MsgHeader.parseFrom is
     * reached only through field 1.
     */
    public static final class MsgData {
        /**
         * Starts as an empty header, so getHeader() never returns null even when field 1 is
         * missing; its ids then read as "" and its numbers as 0.
         */
        private MsgHeader header = new MsgHeader();
        /**
         * Stays ByteString.EMPTY when field 2 is absent, so getData() never returns null.
         */
        private ByteString data = ByteString.EMPTY;

        public MsgHeader getHeader() {
            return header;
        }

        public ByteString getData() {
            return data;
        }

        public static MsgData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            MsgData msg = new MsgData();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            try {
                // Same loop as the other readers: a tag of 0 marks the end of input and unknown
                // field numbers are skipped.
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        // The header is a nested length-delimited message; a second field 1
                        // replaces the first header instead of merging into it.
                        case 1: msg.header = MsgHeader.parseFrom(in.readByteArray()); break;
                        // The payload is kept as raw bytes and not decoded here.
                        case 2: msg.data = in.readBytes(); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrown unchanged, so only other IOExceptions get wrapped into
                // InvalidProtocolBufferException below.
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return msg;
        }
    }

    public static final class MsgHeader {
        private long svrMsgId;
        private String sendId = "";
        private String recvId = "";
        private String convId = "";
        private String cliMsgId = "";
        private int contentType;
        private long sendTime;
        private long convSeqId;
        private long boxSeqId;
        private long flags;

        public long getSvrMsgId() {
            return svrMsgId;
        }

        public String getSendId() {
            return sendId;
        }

        public String getRecvId() {
            return recvId;
        }

        public String getConvId() {
            return convId;
        }

        public String getCliMsgId() {
            return cliMsgId;
        }

        public int getContentType() {
            return contentType;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getConvSeqId() {
            return convSeqId;
        }

        public long getBoxSeqId() {
            return boxSeqId;
        }

        public long getFlags() {
            return flags;
        }

        /**
         * Package-private and throwing plain IOException; MsgData.parseFrom wraps any failure from
         * here.
         */
        static MsgHeader parseFrom(byte[] bytes) throws IOException {
            MsgHeader h = new MsgHeader();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: h.svrMsgId = in.readInt64(); break;
                    case 2: h.sendId = in.readString(); break;
                    case 3: h.recvId = in.readString(); break;
                    case 4: h.convId = in.readString(); break;
                    case 5: h.cliMsgId = in.readString(); break;
                    // readInt32 reads a varint and keeps its low 32 bits, so a value sent as a
                    // wider number is cut to an int.
                    case 6: h.contentType = in.readInt32(); break;
                    case 7: h.sendTime = in.readInt64(); break;
                    case 8: h.convSeqId = in.readInt64(); break;
                    case 9: h.boxSeqId = in.readInt64(); break;
                    // All 64 bits of the flag varint are kept in a long.
                    case 10: h.flags = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
            return h;
        }
    }
}
