/*
 * Dense row-major matrix stored in one array; element (row, col) lives at row·cols + col, so (2,
 * 1) of a 3×4 matrix is index 9.
 */
package com.lvrenyang.io;

class FormalMatrix {
    private int matrix_row;
    private int matrix_col;
    private double matrix_data[];

    public FormalMatrix(int mrow, int mcol) {
        matrix_row = mrow;
        matrix_col = mcol;
        matrix_data = new double[matrix_row * matrix_col];
    }

    public int cols() {
        return matrix_col;
    }

    public double get(int row, int col) {
        return matrix_data[row * matrix_col + col];
    }

    public int rows() {
        return matrix_row;
    }

    public void set(int row, int col, double v) {
        matrix_data[row * matrix_col + col] = v;
    }
}
