package com.lvrenyang.io;

/**
 * 高斯消元法
 */
class GaussianElimination {
    /**
     * Partial pivoting. Among rows row..nrows-1, the one with the largest absolute value in column
     * row is swapped up. That row is then scaled so the pivot becomes 1. A zero pivot leaves the
     * row unscaled.
     */
    private void Pivoting(FormalMatrix mat, int row, int nrows, int ncols) {
        // search for pivot element (pivot row)
        int max = row;
        for (int i = row + 1; i < nrows; i++) {
            if (Math.abs(mat.get(i, row)) > Math.abs(mat.get(max, row))) {
                max = i;
            }
        }

        // swap current row with pivot row
        if (max != row) {
            for (int i = 0; i < ncols; i++) {
                double temp = mat.get(row, i);
                mat.set(row, i, mat.get(max, i));
                mat.set(max, i, temp);
            }
        }

        // divide current row by the pivot
        double divisor = mat.get(row, row);
        if (divisor == 0.0d) {
            // avoid "divide by zero"
        } else {
            // Starts at column row because earlier columns of this row are already zero.
            for (int i = row; i < ncols; i++) {
                mat.set(row, i, mat.get(row, i) / divisor);
            }
        }
    }/*Pivoting*/


    // solve system of linear equations
    public boolean Solve(FormalMatrix mat, double[] x) {
        // mat is augmented, with its last column as the right-hand side, and it is modified in
        // place. x must hold at least nrows entries, since back substitution writes x[0..nrows-1].
        int ncols = mat.cols();
        if(ncols <= 1){
            return false;
        }
        int nrows = mat.rows();
        ncols--;     // last column of <mat> is the known (right-hand) vector
        if(nrows < ncols){
            return false;
        }

        // Gaussian Elimination for obtaining an upper triangular linear system
        // with ones as pivot elements
        for (int row = 0; row < nrows - 1; row++) {
            Pivoting(mat, row, nrows, ncols + 1);

            // subtract current row from all rows below the current one;
            // so as to get zeroes in the current column of all the rows below
            // the current one
            for (int i = row + 1; i < nrows; i++) {
                if (mat.get(i, row) != 0.0) {
                    // we need this test because of blank rows in <mat>
                    // solve ratio of the current row and the row with zeroes (in
                    // order to avoid division by zero)
                    double ratio = mat.get(row, row) / mat.get(i, row);

                    // subtract this row from the row which contains zeroes
                    for (int j = row; j < ncols; j++) {
                        mat.set(i, j, mat.get(row, j) - mat.get(i, j) * ratio);
                    }
                    mat.set(i, ncols, mat.get(row, ncols) - mat.get(i, ncols) * ratio);
                }
            }/*for i*/
        }/*for row*/

        // check number of solutions and whether any solution exists
        // count number of nonzero rows in the coefficient matrix
        int rank_coef_mat = 0;
        // count number of nonzero rows in the augmented matrix
        int rank_augm_mat = 0;
        // A row with all coefficients zero but a nonzero right-hand side makes the augmented rank
        // larger, which means there is no solution. Fewer nonzero rows than unknowns means no
        // unique solution.
        for (int row = 0; row < nrows; row++) {
            boolean isNonZeroInCoef = false;
            for (int j = row; j < ncols; j++) {
                if (mat.get(row, j) != 0.0) {
                    isNonZeroInCoef = true;
                    break;  // exit the quest for a nonzero element
                }
            }
            if(isNonZeroInCoef)
                rank_coef_mat++;
            if(isNonZeroInCoef || mat.get(row, ncols) != 0.0)
                rank_augm_mat++;
        }

        if (rank_coef_mat < rank_augm_mat) {
            return false;
        } else if (rank_coef_mat < ncols) {
            return false;
        } else {
            // the system of linear equations has a unique solution
        }

        // obtain X[] by back substitution
        for (int i = nrows - 1; i >= 0; i--) {
            // Runs bottom-up so every x[j] with j > i is already known.
            double sum = mat.get(i, ncols);
            for (int j = i + 1; j < ncols; j++) {
                sum -= mat.get(i, j) * x[j];
            }
            if (mat.get(i, i) != 0.0d) {
                // avoid "divide by zero"
                x[i] = sum / mat.get(i, i);
            } else {
                x[i] = 0.0d;
            }
        }

        return true;
    }/*Solve*/
}
