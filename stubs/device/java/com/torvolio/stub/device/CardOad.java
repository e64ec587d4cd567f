/* Device stand-in: the firmware-update (TI OAD) side of the ECG card stand-in (EcgCardDevice), as the
 * app's CardFirewareUpdateManager (old cards) and NewCardFirmwareUpdateManager (new, heart-shaped and
 * hand-held cards) talk to it. It works through the card's write hooks (BleDevice.onWrite / notify) on
 * the OAD service f000ffc0: ffc1 identify, ffc2 blocks, ffc5 control (new cards), and the reset
 * characteristic f000ffd1 of new cards.
 *
 *   new CardOad(card, newCard, "V1.2.0");  // before the app starts the update
 *   - Old cards (in update mode, EcgCardDevice.enterUpdateMode): the identify write is the image header (image bytes 4..15: version, length in 4-byte
 *     words, uid, reserved); the card then asks for each block by a notification of ffc2 (block number,
 *     2 bytes little-endian) and takes block number + 16 bytes writes; a block other than the one asked
 *     for (or one that garble(n) spoils on the air) is dropped and asked for again.
 *   - New cards: 01 written to ffd1 puts the card in update mode (EcgCardDevice.enterUpdateMode, at
 *     Constants.OAD_NEW_MAC) once the app has ended the link. The identify write ("OAD IMG " header with the image length) is answered
 *     00 on ffc1; on ffc5, 01 is answered with the block size (01 + 2 bytes little-endian), 03 with
 *     12 00 00 00 00 00 (ready), each block written to ffc2 (block number, 4 bytes little-endian, + data)
 *     with 12, a status and the next block number (status 0e and block 0 after the last block; status 01
 *     and the same block again when a block is out of order or of the wrong length), and 04 (end) with 04.
 *   - A complete image is kept (firmware()) and the card restarts on its own MAC with the new version.
 *     blocks() lists the block numbers the card took, in order.
 */
package com.torvolio.stub.device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CardOad {
    public static final int NEW_CARD_BLOCK_SIZE = 244;
    private static final byte[] IMAGE_ID = "OAD IMG ".getBytes(StandardCharsets.US_ASCII);

    private final EcgCardDevice card;
    private final String version;
    private final List<Integer> blocks = new ArrayList<>();
    private final Set<Integer> garbled = new HashSet<>();
    private ByteArrayOutputStream image;
    private int length;
    private int next;
    private byte[] firmware;

    public CardOad(EcgCardDevice card, boolean newCard, String version) {
        this.card = card;
        this.version = version;
        if (newCard) {
            card.onWrite(EcgCardDevice.RESET, (d, value) -> {
                if (Arrays.equals(value, new byte[]{1}) && !card.isInUpdateMode()) enterUpdateModeWhenLeft();
            });
            card.onWrite(EcgCardDevice.OAD_IDENTIFY, (d, value) -> identifyNew(value));
            card.onWrite(EcgCardDevice.OAD_CONFIG, (d, value) -> control(value));
            card.onWrite(EcgCardDevice.OAD_BLOCK, (d, value) -> blockNew(value));
        } else {
            card.onWrite(EcgCardDevice.OAD_IDENTIFY, (d, value) -> identifyOld(value));
            card.onWrite(EcgCardDevice.OAD_BLOCK, (d, value) -> blockOld(value));
        }
    }

    /** The last complete image that the card took (null if none). */
    public byte[] firmware() {
        return firmware;
    }

    /** The next time block n reaches an old card it comes garbled: the card drops it and asks for it again. */
    public void garble(int n) {
        garbled.add(n);
    }

    /** The block numbers that the card took, in order. */
    public List<Integer> blocks() {
        return new ArrayList<>(blocks);
    }

    // the card reboots into update mode once the app has left it
    private void enterUpdateModeWhenLeft() {
        if (card.isConnected()) {
            card.handler.postDelayed(this::enterUpdateModeWhenLeft, 100);
        } else {
            card.enterUpdateMode();
        }
    }

    private void start(int length) {
        this.length = length;
        image = new ByteArrayOutputStream();
        next = 0;
        blocks.clear();
    }

    /**
     * This keeps whatever arrived and restarts without checking the image's CRC, which a TI OAD
     * target checks before it runs a new image. A test cannot get a CRC failure from this card.
     */
    private void complete() {
        firmware = Arrays.copyOf(image.toByteArray(), length);
        image = null;
        card.handler.postDelayed(() -> card.restart(version), 200);
    }

    // ---- old cards: the card asks for each block ----

    private void identifyOld(byte[] header) {
        if (header.length < 4) return;
        start(((header[2] & 0xff) | (header[3] & 0xff) << 8) * 4);
        ask(0);
    }

    private void ask(int block) {
        card.notify(EcgCardDevice.OAD_BLOCK, new byte[]{(byte) block, (byte) (block >> 8)});
    }

    private void blockOld(byte[] value) {
        if (image == null || value.length != 18) return;
        int block = (value[0] & 0xff) | (value[1] & 0xff) << 8;
        if (block != next || garbled.remove(block)) {
            ask(next);
            return;
        }
        blocks.add(block);
        image.write(value, 2, 16);
        next++;
        if (next * 16 >= length) {
            complete();
        } else {
            ask(next);
        }
    }

    // ---- new cards: identify, control on ffc5, blocks on ffc2 ----

    private void identifyNew(byte[] value) {
        boolean ok = value.length >= 16 && Arrays.equals(Arrays.copyOf(value, 8), IMAGE_ID);
        if (ok) start((value[14] & 0xff) | (value[15] & 0xff) << 8);
        card.notify(EcgCardDevice.OAD_IDENTIFY, new byte[]{(byte) (ok ? 0 : 1)});
    }

    private void control(byte[] value) {
        if (value.length != 1 || image == null && value[0] != 4) return;
        switch (value[0]) {
            case 1:
                card.notify(EcgCardDevice.OAD_CONFIG, new byte[]{1, (byte) NEW_CARD_BLOCK_SIZE, (byte) (NEW_CARD_BLOCK_SIZE >> 8)});
                break;
            case 3:
                card.notify(EcgCardDevice.OAD_CONFIG, new byte[]{0x12, 0, 0, 0, 0, 0});
                break;
            case 4:
                card.notify(EcgCardDevice.OAD_CONFIG, new byte[]{4});
                if (image != null && image.size() == length) complete();
                break;
            default:
                break;
        }
    }

    private void blockNew(byte[] value) {
        if (image == null || value.length < 4) return;
        int block = (value[0] & 0xff) | (value[1] & 0xff) << 8 | (value[2] & 0xff) << 16 | (value[3] & 0xff) << 24;
        int size = NEW_CARD_BLOCK_SIZE - 4;
        boolean ok = block == next && value.length - 4 == Math.min(size, length - block * size);
        if (ok) {
            blocks.add(block);
            image.write(value, 4, value.length - 4);
            next++;
        }
        boolean done = ok && image.size() == length;
        int ask = done ? 0 : next;
        card.notify(EcgCardDevice.OAD_CONFIG, new byte[]{0x12, (byte) (done ? 0x0e : ok ? 0 : 1),
                (byte) ask, (byte) (ask >> 8), (byte) (ask >> 16), (byte) (ask >> 24)});
    }
}
