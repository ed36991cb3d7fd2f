/*
 * Wraps one tagged message either as a reader over a received byte array or as a writer into a
 * growing in-memory buffer, depending on which constructor is used. The two-argument constructor
 * sets up only the input side and the one-argument constructor only the output side, so the other
 * side's stream stays null. Callers take the written bytes from byteOut and call close when
 * finished.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataStreamHelper
{
	/**
	 * Message tag given at construction; the no-argument constructor leaves it 0 and both streams
	 * null.
	 */
	public byte tag;
	
	private ByteArrayInputStream byteIn = null;
	/**
	 * Public so callers can collect the encoded bytes, for example with toByteArray, after
	 * writing.
	 */
	public  ByteArrayOutputStream byteOut = null;

	DataInputStream dataIn = null;
	
	private DataOutputStream dataOut = null;

	/**
	 * Closes whichever streams exist and ignores any IOException.
	 */
	public final void close()
	{
		try
		{
			if(this.dataIn != null)
				this.dataIn.close();

			if(this.dataOut == null)
				return;
			
			this.dataOut.close();
		}
		catch (IOException e)
		{}
	}

	public final DataInputStream getDataIn()
	{
		return this.dataIn;
	}
	
	public DataStreamHelper()
	{}

	public DataStreamHelper(byte b, byte[] data)
	{
		this.tag = b;
		this.byteIn = new ByteArrayInputStream(data);
		this.dataIn = new DataInputStream(this.byteIn);
		
		// hand the incoming tag and payload to the external hook
		PacketHook.onIncoming(b, data);
	}
	
	public DataStreamHelper(byte b)
	{
		this.tag = b;
		this.byteOut = new ByteArrayOutputStream();
		this.dataOut = new DataOutputStream(this.byteOut);
	}
	
	public final void writeByte(int value)throws IOException
	{
		this.dataOut.writeByte(value);
	}

	public final void writeInt(int value)throws IOException
	{
		this.dataOut.writeInt(value);
	}

	public final void writeShort(int value)throws IOException
	{
		this.dataOut.writeShort(value);
	}

	public final void writeBoolean(boolean value)throws IOException
	{
		this.dataOut.writeBoolean(value);
	}

	/**
	 * Writes a two-byte length followed by modified UTF-8 bytes, the format readUTF expects.
	 */
	public final void writeUTF(String value)throws IOException
	{
		this.dataOut.writeUTF(value);
	}

	public final void write(byte[] data)throws IOException
	{
		this.dataOut.write(data);
	}
	
	public final byte readByte() throws IOException
	{
		return this.dataIn.readByte();
	}

	public final int readUnsignedByte() throws IOException
	{
		return this.dataIn.readUnsignedByte();
	}

	public final int readUnsignedShort() throws IOException
	{
		return this.dataIn.readUnsignedShort();
	}

	public final int readInt() throws IOException
	{
		return this.dataIn.readInt();
	}

	public final short readShort() throws IOException
	{
		return this.dataIn.readShort();
	}

	public final long readLong() throws IOException
	{
		return this.dataIn.readLong();
	}

	public final boolean readBoolean() throws IOException
	{
		return this.dataIn.readBoolean();
	}

	public final String readUTF() throws IOException
	{
		return this.dataIn.readUTF();
	}

	/**
	 * May fill fewer bytes than the buffer holds and returns the count; readFully instead throws
	 * EOFException if too few bytes remain.
	 */
	public final int read(byte[] buffer) throws IOException
	{
		return this.dataIn.read(buffer);
	}

	public final void readFully(byte[] buffer) throws IOException
	{
		this.dataIn.readFully(buffer);
	}

	/**
	 * Returns to the position saved by mark, or to the array start if mark was never called; the
	 * backing ByteArrayInputStream ignores the read limit.
	 */
	public final void reset() throws IOException
	{
		this.dataIn.reset();
	}

	public final int available() throws IOException
	{
		return this.dataIn.available();
	}

	public final void mark(int readLimit)
	{
		this.dataIn.mark(readLimit);
	}
}
