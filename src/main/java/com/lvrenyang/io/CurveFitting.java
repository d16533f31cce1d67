/*
 * Fits y = c[0] + c[1]·x + c[2]·x² to count points by least squares. It builds the 3×4 augmented
 * normal-equation matrix and solves it with GaussianElimination.
 */
package com.lvrenyang.io;

/**
 * 数据拟合计算
 */
public class CurveFitting {
    /**
     * 抛物线拟合
     *
     * @param count 总数量
     * @param x     x坐标数组
     * @param y     y坐标数组
     * @param c     输出的参数（3个）
     * @return
     */
    public boolean FitParabola(int count, int x[], int y[], double c[]) {
        double sumX[] = new double[5];
        double tmp[][] = new double[3][4];
        int i;
        double b[] = new double[3];

        for (i = 0; i < 5; i++) {
            sumX[i] = 0;
        }
        // Only the first count entries of x and y are read, so the arrays may be longer than the
        // data.
        for (int i1 = 0; i1 < count; i1++) {
            double xi = x[i1];
            double yi = y[i1];

            sumX[1] += xi;
            sumX[2] += Math.pow(xi, 2);
            sumX[3] += Math.pow(xi, 3);
            sumX[4] += Math.pow(xi, 4);

            b[0] += yi;
            b[1] += x[i1] * y[i1];
            b[2] += Math.pow(xi, 2) * yi;
        }

        //行 3 列 4
        tmp[0][0] = count;
        tmp[0][1] = sumX[1];
        tmp[0][2] = sumX[2];
        tmp[0][3] = b[0];


        tmp[1][0] = sumX[1];
        tmp[1][1] = sumX[2];
        tmp[1][2] = sumX[3];
        tmp[1][3] = b[1];


        tmp[2][0] = sumX[2];
        tmp[2][1] = sumX[3];
        tmp[2][2] = sumX[4];
        tmp[2][3] = b[2];

        FormalMatrix matrix = new FormalMatrix(3, 4);

        for (int m = 0; m < 3; m++) {
            for (int n = 0; n < 4; n++) {
                matrix.set(m, n, tmp[m][n]);
            }
        }

        double paras[] = new double[3];
        // When Solve fails, c is left untouched and false is returned.
        if (new GaussianElimination().Solve(matrix, paras)) {
            c[0] = paras[0];
            c[1] = paras[1];
            c[2] = paras[2];
            return true;
        } else {
            return false;
        }

    }
}
