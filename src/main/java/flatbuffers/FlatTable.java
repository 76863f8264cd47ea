/*
 * Reads a FlatBuffers-style table: init records where the table starts and finds its vtable by
 * subtracting the signed int stored there. getFieldOffset then reads a field's short offset from
 * that vtable.
 */
package flatbuffers;

import e.b_2;

import java.nio.ByteBuffer;

public class FlatTable {
    public int offset;
    public ByteBuffer buffer;
    public int position;
    public int vtableLength;

    public FlatTable() {
        // make sure the shared default instance exists
        if (b_2.v == null) {
            b_2.v = new b_2();
        }
    }

    /**
     * index is a byte offset into the vtable and is checked against the vtable's byte length,
     * which init reads from its first short; 0 is returned past that length.
     */
    public final int getFieldOffset(int index) {
        return index < this.vtableLength ? this.buffer.getShort(this.position + index) : 0;
    }

    public final void init(int tableOffset, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        short length = 0;
        if (byteBuffer != null) {
            this.offset = tableOffset;
            this.position = this.offset - byteBuffer.getInt(this.offset);
            length = this.buffer.getShort(this.position);
        } else {
            // With a null buffer, vtableLength stays 0, so getFieldOffset returns 0 for any
            // non-negative index.
            this.offset = 0;
            this.position = 0;
        }
        this.vtableLength = length;
    }
}
