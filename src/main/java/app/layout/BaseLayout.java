/*
 * Abstract ConstraintLayout base that implements LayoutComponent; its constructor passes null for
 * both the context and the attribute set.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.LayoutComponent;

public abstract class BaseLayout extends ConstraintLayout implements LayoutComponent {

    public static final int DEFAULT_MODE = 0;

    protected BaseLayout() {
        super(null, null);
    }

}
