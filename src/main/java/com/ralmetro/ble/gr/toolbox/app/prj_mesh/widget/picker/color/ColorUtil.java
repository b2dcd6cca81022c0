/*
 * Converts between packed RGB ints and HSL floats: hue in degrees from 0 to 360, saturation and
 * lightness from 0 to 1. ColorToHSL ignores alpha. HSLToColor always returns full alpha and
 * truncates each channel toward zero.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color;

import androidx.annotation.Size;

public class ColorUtil
{
    public static void ColorToHSL(int rgb, @Size(3) float[] hsl)
    {
        // Blue is the low byte, then green, then red. Any alpha bits are dropped by the masks.
        float var_B = (rgb & 0xFF) / 255f;
        float var_G = ((rgb >> 8) & 0xFF) / 255f;
        float var_R = ((rgb >> 16) & 0xFF) / 255f;

        float var_Min;    //Min. value of RGB
        float var_Max;    //Max. value of RGB
        float del_Max;    //Delta RGB value

        if (var_R > var_G)
        {
            var_Min = var_G;
            var_Max = var_R;
        }

        else
        {
            var_Min = var_R;
            var_Max = var_G;
        }

        if (var_B > var_Max) var_Max = var_B;

        if (var_B < var_Min) var_Min = var_B;

        del_Max = var_Max - var_Min;

        float H = 0, S;
        float L = (var_Max + var_Min) / 2f;

        if (var_Max == var_Min)
        {
            H = 0;
            S = 0;
        }
        else
        {
            // Hue sector depends on which channel is largest. For pure red, G equals B, so H is 0.
            // For pure blue, (0 − 0) / 1 × 60 + 240 gives 240.
            if (var_Max == var_R && var_G >= var_B)
                H = (var_G - var_B) / del_Max * 60;

            else if (var_Max == var_R && var_G < var_B)
                H = (var_G - var_B) / del_Max * 60 + 360;

            else if (var_Max == var_G)
                H = (var_B - var_R) / del_Max * 60 + 120;

            else if (var_Max == var_B)
                H = (var_R - var_G) / del_Max * 60 + 240;
        }

        // For pure red, L = (1 + 0) / 2 = 0.5, so S = 1 / (2 × 0.5) = 1.
        if (L == 0 || var_Max == var_Min)
        {
            S = 0;
        }
        else if (0 < L && L <= 0.5)
        {
            S = del_Max / (2 * L);
        }
        else if (L > 0.5)
        {
            S = del_Max / (2 - 2 * L);
        }
        else
        {
            S = 0;
        }

        hsl[0] = H;
        hsl[1] = S;
        hsl[2] = L;
    }

    public static int HSLToColor(@Size(3) float[] hsl)
    {
        // Hue is scaled to 0..1 so the helpers can compare it with thirds and sixths.
        float h = hsl[0] / 360;
        float s = hsl[1];
        float l = hsl[2];

        float q, p, r, g, b;
        if (s == 0)
        {
            r = g = b = l;
        }
        else
        {
            if (l < 0.5f)
            {
                q = l * (1 + s);
            }
            else
            {
                q = l + s - l * s;
            }

            p = 2 * l - q;
            // Red and blue read the curve one third ahead of and behind green. _rgb wraps each
            // offset back into the 0..1 range.
            r = rgb(_rgb(h + 1 / 3f), p, q);
            g = rgb(_rgb(h), p, q);
            b = rgb(_rgb(h - 1 / 3f), p, q);
        }

        // Starting at 255 puts full alpha in the top byte once the three channels are shifted in.
        int rgb = 255;
        rgb = (rgb << 8) | (((int) (r * 255f)) & 0xFF);
        rgb = (rgb << 8) | (((int) (g * 255f)) & 0xFF);
        rgb = (rgb << 8) | (((int) (b * 255f)) & 0xFF);
        return rgb;
    }


    /**
     * Piecewise curve: a rise from p to q below 1/6, a flat q until 1/2, a fall back to p until
     * 2/3, then p.
     */
    private static float rgb(float t, float p, float q)
    {
        if (t < 1 / 6f)
        {
            return p + (q - p) * 6 * t;
        }
        else if (t >= 1 / 6f && t < 0.5f)
        {
            return q;
        }
        else if (t >= 1 / 2f && t < 2 / 3f)
        {
            return p + (q - p) * (2 / 3f - t) * 6;
        }
        else
        {
            return p;
        }
    }

    /**
     * Wraps by one step only. Inputs within one unit outside 0..1, as produced by the ±1/3
     * offsets, come back into range.
     */
    private static float _rgb(float t)
    {
        if (t < 0)
        {
            return 1 + t;
        }
        else if (t > 1)
        {
            return t - 1;
        }
        else
        {
            return t;
        }
    }
}
