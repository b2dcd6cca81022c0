package com.ralmetro.ble.gr.toolbox.common.profile.parser;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Calendar;
import java.util.Locale;

/**
 * The class IntermediateCuffPressure parser.
 */
public class IntermediateCuffPressureParser {

	/** Parses the {@link BluetoothGattCharacteristic} information.
	 *
	 * @param characteristic
	 *            the info of a characteristic
	 * @return the string which describe characteristic information
	 */
	public static String parse(BluetoothGattCharacteristic characteristic){
		StringBuilder sb = new StringBuilder();

		int idx = 0; // Offset of byte in value to parse.

		int flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, idx++); 		// Read flags.
		boolean isKpa = (flags & 0x0001) != 0; 					// Measurement Unit Flag Bit (0), 0=mmHg, 1=kPa.
		boolean hasTands = (flags & 0x0002) != 0; 				// Time Stamp Flag Bit (1).
		boolean hasPulseRate = (flags & 0x0004) != 0; 			// Pulse Rate Flag Bit (2).
		boolean hasUserId = (flags & 0x0008) != 0; 				// User ID Flag Bit (3).
		boolean hasMeasStatus = (flags & 0x0010) != 0; 			// Measurement Status Flag Bit (4)

		// Only the first SFLOAT of the pressure field is read. The skip of 6 bytes also passes the
		// two 2-byte values after it, so later fields start at offset 7.
		float bp = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, idx  ); 					// Read cuff pressure value.
		String bpUnit = (isKpa) ? "kPa" : "mmHg";
		idx += 6;
		sb.append("Cuff pressure: ").append(bp).append(bpUnit);

		// Optional fields follow in flag-bit order, each present only when its flag is set.
		// Reordering these blocks would shift every later offset.
		if (hasTands) {
			// Milliseconds are not set below and keep the current time's value. The format shows
			// only whole seconds.
			Calendar calendar = Calendar.getInstance();
			// The timestamp takes 7 bytes: a 2-byte year, then one byte each for month, day, hour,
			// minute and second. Starting at offset 7, it ends at 14.
			calendar.set(Calendar.YEAR, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 	idx));
			// The characteristic month is 1-based, Calendar.MONTH is 0-based.
			calendar.set(Calendar.MONTH, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx+=2) - 1);
			calendar.set(Calendar.DATE, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx+=1));
			calendar.set(Calendar.HOUR_OF_DAY, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx+=1));
			calendar.set(Calendar.MINUTE, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx+=1));
			calendar.set(Calendar.SECOND, characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx+=1));
			idx += 1;
			sb.append(String.format(Locale.US,"\nTimestamp: %1$tT %1$te.%1$tm.%1$tY",calendar));
		}

		if (hasPulseRate) {
			float pulseRate = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, 	idx);
			idx += 2;
			sb.append("\nPulse: ").append(pulseRate);
		}

		if (hasUserId) {
			int userId = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, idx);
			idx += 1;
			sb.append("\nUser ID: ").append(userId);
		}

		if (hasMeasStatus) {
			// This is the last field, so the offset is not advanced.
			int measStatus = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 	idx);
			if ((measStatus & 0x0001) > 0) {                 // Measurement Status field Bit (0)
				sb.append("\nBody movement detected");
			}
			if ((measStatus & 0x0002) > 0) {                 // Measurement Status field Bit (1)
				sb.append("\nCuff too lose");
			}
			if ((measStatus & 0x0004) > 0) {                 // Measurement Status field Bit (2)
				sb.append("\nIrregular pulse detected");
			}
			// Bits 3 and 4 form one two-bit code. A code of 0 means the pulse rate is in range and
			// adds no line.
			if ((measStatus & 0x0018) == 0x0008) {           // Measurement Status field Bit (4..3)
				sb.append("\nPulse rate exceeds upper limit");
			}
			if ((measStatus & 0x0018) == 0x0010) {           // Measurement Status field Bit (4..3)
				sb.append("\nPulse rate is less than lower limit");
			}
			if ((measStatus & 0x0018) == 0x0018) {           // Measurement Status field Bit (4..3)
				sb.append("\nPulse rate range: Reserved for future use ");
			}
			if ((measStatus & 0x0020) > 0) {                 // Measurement Status field Bit (5)
				sb.append("\nImproper measurement position");
			}
		}

		return sb.toString();
	}
}
