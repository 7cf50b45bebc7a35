/*
 * Maps an operation code to a one-argument math function. Codes 0 to 2 are sine, cosine and
 * tangent of an angle in degrees, 3 is base-10 log, 4 is natural log, and 5 or any other code is
 * square root.
 */
package com.briromex.exceldianzibiaogegongju.activity;

import java.util.function.DoubleUnaryOperator;

/**
 * 计算器使用的单参数数学函数（三角函数按角度计算）
 */
public final class MathFunctionOperator implements DoubleUnaryOperator {

    public final int operation;

    public MathFunctionOperator(int operation) {
        this.operation = operation;
    }

    @Override
    public final double applyAsDouble(double v) {
        switch (operation) {
            case 0: {
                return Math.sin(Math.toRadians(v));
            }
            case 1: {
                return Math.cos(Math.toRadians(v));
            }
            case 2: {
                return Math.tan(Math.toRadians(v));
            }
            case 3:
                return Math.log10(v);
            case 4:
                return Math.log(v);
            case 5:
            default:
                return Math.sqrt(v);
        }
    }
}
