/*
 * Converts between a packed RGB int and HSL floats, with hue in degrees and saturation and
 * lightness from 0 to 1. ColorToHSL ignores the alpha byte, and HSLToColor sets alpha to 0xFF and
 * builds each channel from the two private helpers.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import androidx.annotation.Size;

public class MeshColorUtil {
    public static void ColorToHSL(int rgb, @Size(3) float[] hsl) {
        // Blue is read from the low byte, then green, then red, each scaled to 0..1.
        float _b = (rgb & 0xFF) / 255f;
        float _g = ((rgb >> 8) & 0xFF) / 255f;
        float _r = ((rgb >> 8 >> 8) & 0xFF) / 255f;

        float max = _b > _g ? _b : _g;
        max = max > _r ? max : _r;

        float min = _b < _g ? _b : _g;
        min = min < _r ? min : _r;

        float h = 0.0f;
        float s = 0.0f;
        float l = (max + min) / 2;
        float diff = max - min;

        // hue
        if (max == min) {
            // Hue is 60 degrees times the position within the sector of the largest channel plus
            // its offset, and the +360 keeps red-dominant colors with blue above green positive;
            // e.g. 0xFF0000 gives h 0, s 1, l 0.5.
            h = 0.0f;
        } else if (max == _r && _g >= _b) {
            h = (_g - _b) / diff * 60.0f;
        } else if (max == _r && _g < _b) {
            h = (_g - _b) / diff * 60.0f + 360.0f;
        } else if (max == _g) {
            h = (_b - _r) / diff * 60.0f + 120.0f;
        } else if (max == _b) {
            h = (_r - _g) / diff * 60.0f + 240.0f;
        }

        // saturation
        if (l == 0 || max == min) {
            s = 0;
        } else if (0 < l && l <= 0.5) {
            s = diff / (2 * l);
        } else if (l > 0.5) {
            s = diff / (2 - l * 2);
        }

        hsl[0] = h;
        hsl[1] = s;
        hsl[2] = l;
    }

    public static int HSLToColor(@Size(3) float[] hsl) {
        // Hue is scaled to 0..1 so the one-third offsets shift each channel by 120 degrees.
        float h = hsl[0] / 360;
        float s = hsl[1];
        float l = hsl[2];

        float red, green, blue, q, p;
        if(s == 0) {
            red = green = blue = l;
        }
        else{
            if(l < 0.5)  q = l * (1 + s);
            else q = (l + s) - (l * s);
            p = 2 * l - q;
            red = rgb(_rgb(h + 0.3333333333333333f), p, q);
            green = rgb(_rgb(h), p, q);
            blue = rgb(_rgb(h - 0.3333333333333333f), p, q);
        }

        // Each channel is truncated, not rounded, to 0..255; e.g. h 0, s 1, l 0.5 gives q 1, p 0
        // and color 0xFFFF0000.
        int color = 0xFF;
        color = color << 8 | (int)(red * 255) & 0xFF;
        color = color << 8 | (int)(green * 255) & 0xFF;
        color = color << 8 | (int)(blue * 255) & 0xFF;
        return color;
    }

    /**
     * Ramps from p up to q until t reaches 1/6, holds q until 1/2, falls back to p by 2/3, then
     * stays at p.
     */
    private static float rgb(float t, float p, float q) {
        if(t < 0.1666666666666667f) return p + ((q - p) * 6 * t);
        if(t < 0.5f && t >= 0.1666666666666667f) return q;
        if(t < 0.6666666666666667f && t >= 0.5f) return p + ((q - p) * (0.6666666666666667f - t) * 6);
        return p;
    }

    // 将色相值回绕到[0, 1]区间
    private static float _rgb(float h) {
        return h < 0 ? 1+h : (h > 1 ? h - 1 : h);
    }
}
