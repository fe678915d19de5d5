/*
 * Messages of the IM server's ConversationList schema, read from their protobuf wire form: the
 * list (repeated field 1) of ConversationInfo rows, which ImDatabaseManager stores. Field numbers of
 * ConversationInfo: convId 1, latestMsgId 2, convSeqId 3, summary 4, createTime 5, isVisible 6,
 * updateTime 7, unReadCount 8. Unknown fields are skipped.
 */
package com.obrovan.base.miim.im.bean;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ConversationListOuterClass {
    private ConversationListOuterClass() {
    }

    /**
     * Keeps the rows in the order they appear on the wire; getListList returns this list itself,
     * so changes a caller makes to it show up in the parsed result.
     */
    public static final class ConversationList {
        private final List<ConversationInfo> list = new ArrayList<>();

        public List<ConversationInfo> getListList() {
            return list;
        }

        public static ConversationList parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            ConversationList result = new ConversationList();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            try {
                // readTag returns 0 at the end of the input, which ends the loop; the tag holds
                // the field number and the wire type, e.g. tag 10 is field 1 with wire type 2
                // (length-delimited).
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    if (WireFormat.getTagFieldNumber(tag) == 1) {
                        // readByteArray reads a length prefix and then that many bytes; each
                        // occurrence of field 1 adds one row, so three entries give three rows and
                        // duplicate rows are all kept.
                        result.list.add(ConversationInfo.parseFrom(in.readByteArray()));
                    } else {
                        // skipField uses the wire type in the tag to step over a field this reader
                        // does not know.
                        in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrown as it is; only the plain IOException below (for instance from truncated
                // input) is wrapped, so callers only need to handle
                // InvalidProtocolBufferException.
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return result;
        }
    }

    public static final class ConversationInfo {
        /**
         * A field missing from the bytes keeps its default, so an absent convId reads as "" and an
         * absent count as 0.
         */
        private String convId = "";
        private long latestMsgId;
        private long convSeqId;
        private String summary = "";
        private long createTime;
        private boolean visible;
        private long updateTime;
        private long unReadCount;

        public String getConvId() {
            return convId;
        }

        public long getLatestMsgId() {
            return latestMsgId;
        }

        public long getConvSeqId() {
            return convSeqId;
        }

        public String getSummary() {
            return summary;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean getIsVisible() {
            return visible;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getUnReadCount() {
            return unReadCount;
        }

        /**
         * Throws plain IOException and relies on ConversationList.parseFrom to wrap it; when a
         * field number appears twice, the later value overwrites the earlier one.
         */
        static ConversationInfo parseFrom(byte[] bytes) throws IOException {
            ConversationInfo c = new ConversationInfo();
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: c.convId = in.readString(); break;
                    case 2: c.latestMsgId = in.readInt64(); break;
                    case 3: c.convSeqId = in.readInt64(); break;
                    case 4: c.summary = in.readString(); break;
                    case 5: c.createTime = in.readInt64(); break;
                    // readBool reads a varint and treats any non-zero value as true.
                    case 6: c.visible = in.readBool(); break;
                    case 7: c.updateTime = in.readInt64(); break;
                    case 8: c.unReadCount = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
            return c;
        }
    }
}
