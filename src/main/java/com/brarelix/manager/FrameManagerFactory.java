/*
 * Turns a FrameType into the matching IFrameManager: each case constructs a new layout object with
 * the caller's context, and any type without a case ends in an IllegalArgumentException. Nothing
 * is cached, so every call returns a distinct instance.
 */
package com.brarelix.manager;

import android.content.Context;

import com.brarelix.enums.FrameType;
import com.brarelix.frame.FrameOne;
import com.brarelix.frame.five.FrameFiveA;
import com.brarelix.frame.five.FrameFiveB;
import com.brarelix.frame.five.FrameFiveC;
import com.brarelix.frame.five.FrameFiveD;
import com.brarelix.frame.five.FrameFiveE;
import com.brarelix.frame.five.FrameFiveF;
import com.brarelix.frame.five.FrameFiveG;
import com.brarelix.frame.five.FrameFiveH;
import com.brarelix.frame.five.FrameFiveI;
import com.brarelix.frame.four.FrameFourA;
import com.brarelix.frame.four.FrameFourB;
import com.brarelix.frame.four.FrameFourC;
import com.brarelix.frame.four.FrameFourD;
import com.brarelix.frame.four.FrameFourE;
import com.brarelix.frame.four.FrameFourF;
import com.brarelix.frame.four.FrameFourG;
import com.brarelix.frame.four.FrameFourH;
import com.brarelix.frame.four.FrameFourI;
import com.brarelix.frame.three.FrameThreeA;
import com.brarelix.frame.three.FrameThreeB;
import com.brarelix.frame.three.FrameThreeC;
import com.brarelix.frame.three.FrameThreeD;
import com.brarelix.frame.three.FrameThreeE;
import com.brarelix.frame.three.FrameThreeF;
import com.brarelix.frame.two.FrameTwoA;
import com.brarelix.frame.two.FrameTwoB;
import com.brarelix.frame.two.FrameTwoC;
import com.brarelix.frame.two.FrameTwoD;
import com.brarelix.frame.two.FrameTwoE;
import com.brarelix.frame.two.FrameTwoF;

public class FrameManagerFactory {
    /**
     * Needs a non-null frameType, because switching on a null enum reference throws
     * NullPointerException before any case is tried. The context is passed through unchanged to
     * the chosen constructor.
     */
    public static IFrameManager create(Context context, FrameType frameType) {
        IFrameManager frameManager;
        // A switch statement over an enum is not checked for completeness, so a FrameType constant
        // added later without a case here still compiles and fails only at run time in the default
        // branch.
        switch (frameType) {
            // The single-frame layout is the one class here outside the numbered subpackages.
            case ONE:
                frameManager = new FrameOne(context);
                break;
            // Constant names map by letter to classes, so TWO_C builds FrameTwoC, whose two frames
            // come from its own fixed values.
            case TWO_A:
                frameManager = new FrameTwoA(context);
                break;
            case TWO_B:
                frameManager = new FrameTwoB(context);
                break;
            case TWO_C:
                frameManager = new FrameTwoC(context);
                break;
            case TWO_D:
                frameManager = new FrameTwoD(context);
                break;
            case TWO_E:
                frameManager = new FrameTwoE(context);
                break;
            case TWO_F:
                frameManager = new FrameTwoF(context);
                break;
            // Three-frame layouts run from A to F, six cases like the two-frame group.
            case THREE_A:
                frameManager = new FrameThreeA(context);
                break;
            case THREE_B:
                frameManager = new FrameThreeB(context);
                break;
            case THREE_C:
                frameManager = new FrameThreeC(context);
                break;
            case THREE_D:
                frameManager = new FrameThreeD(context);
                break;
            case THREE_E:
                frameManager = new FrameThreeE(context);
                break;
            case THREE_F:
                frameManager = new FrameThreeF(context);
                break;
            // Four-frame layouts run from A to I, nine cases, and the five-frame group below does
            // the same.
            case FOUR_A:
                frameManager = new FrameFourA(context);
                break;
            case FOUR_B:
                frameManager = new FrameFourB(context);
                break;
            case FOUR_C:
                frameManager = new FrameFourC(context);
                break;
            case FOUR_D:
                frameManager = new FrameFourD(context);
                break;
            case FOUR_E:
                frameManager = new FrameFourE(context);
                break;
            case FOUR_F:
                frameManager = new FrameFourF(context);
                break;
            case FOUR_G:
                frameManager = new FrameFourG(context);
                break;
            case FOUR_H:
                frameManager = new FrameFourH(context);
                break;
            case FOUR_I:
                frameManager = new FrameFourI(context);
                break;
            // With the groups above, thirty-one constants are handled in all; any other value
            // falls to default.
            case FIVE_A:
                frameManager = new FrameFiveA(context);
                break;
            case FIVE_B:
                frameManager = new FrameFiveB(context);
                break;
            case FIVE_C:
                frameManager = new FrameFiveC(context);
                break;
            case FIVE_D:
                frameManager = new FrameFiveD(context);
                break;
            case FIVE_E:
                frameManager = new FrameFiveE(context);
                break;
            case FIVE_F:
                frameManager = new FrameFiveF(context);
                break;
            case FIVE_G:
                frameManager = new FrameFiveG(context);
                break;
            case FIVE_H:
                frameManager = new FrameFiveH(context);
                break;
            case FIVE_I:
                frameManager = new FrameFiveI(context);
                break;
            // The message is built from frameType's toString, so an unhandled constant X gives
            // "Frame type X not supported".
            default:
                throw new IllegalArgumentException("Frame type " + frameType + " not supported");
        }
        // Reached only after a case has assigned frameManager, since the default branch throws;
        // the compiler's definite-assignment check relies on that throw.
        return frameManager;
    }
}
