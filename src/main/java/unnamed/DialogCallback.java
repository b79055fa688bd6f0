/*
 * Button, cancel, radio and link hooks for dialogs; each is an empty default, so subclasses
 * override only what they use.
 */
package unnamed;

public abstract class DialogCallback {
    public void onButtonClick(int index) {
    }

    public void onLeftButtonClick(int index) {
    }

    public void onRightButtonClick(int index) {
    }

    public void setOnCancleClick() {
    }

    public void setRadioButtonChanged(String param) {
    }

    public void onUrlClick(String url) {
    }
    
}
