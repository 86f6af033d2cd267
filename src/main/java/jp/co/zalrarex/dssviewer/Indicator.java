/*
 * A horizontal slider that draws a base line, ticks labelled with values, and a knob for the
 * current value, and that implements Adjustable for one listener. Values map to x positions
 * between LEFT_SPACE and width minus RIGHT_SPACE. A click jumps to the value under the pointer and
 * fires an event. A drag inside the bounds changes the value live without firing. Releasing fires
 * the final value. Dragging outside restores the value from before the drag without firing. The
 * unit increment, block increment and visible amount are fixed at 1.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * 値を設定するためのユーザーインターフェースを持ったコンポーネント
 */
class Indicator
    extends NonFlickerComponent
    implements Adjustable
    ,MouseListener
    ,MouseMotionListener
{
    private static final int LEFT_SPACE = 8;
    private static final int RIGHT_SPACE = 12;
    private static final int KNOB_WIDTH = 7;
    private static final int KNOB_HEIGHT = 16;
    private static final int GRID_HEIGHT = 8;
    private static final int COMP_WIDTH = 175;
    private static final int FONT_HEIGHT = 12;
    /**
     * 16 + 12 + 1 = 29: the knob row, a row of label text, and one pixel.
     */
    private static final int COMP_HEIGHT = KNOB_HEIGHT + FONT_HEIGHT + 1;

    private int m_min;
    private int m_max;
    private int m_val;
    private Font m_font;
    /**
     * True from the first in-bounds drag event until release or leaving the bounds.
     */
    private boolean m_onDrag = false;
    /**
     * Restored when a drag is cancelled by leaving the bounds.
     */
    private int m_valueBeforeDrag;

    /**
     * Only one listener is held; adding another replaces it.
     */
    private AdjustmentListener m_adjustmentListener;

    /**
     * Minimum pixel spacing, 40, between labelled ticks.
     */
    private static final int dotInterval = GRID_HEIGHT * 5;
    /**
     * Candidate tick steps in ascending order; getTicInterval takes the first one that is wide
     * enough.
     */
    private static final int ticUnits[] =
    {
        1,2,5,
        10,20,50,100,200,500,
        1000,2000,5000,
        10000
    };

    private static final Color txtColor = new Color(0,0,128);
    private static final Color ticColor1 = Color.white;
    private static final Color ticColor2 = Color.darkGray;
    private static final Color upperColor = Color.white;
    private static final Color lowerColor = Color.darkGray;
    private static final Color knobFrame = Color.gray;
    private static final Color knobColor1 = Color.white;
    private static final Color knobColor2 = new Color(192,255,128);
    private static final Color knobColor3 = new Color(138,185,92);
    private static final Color knobColor4 = Color.lightGray;

    public Indicator(int min,int max,int val)
    {
        m_min = min;
        m_max = max;
        m_val = val;

        m_font = new Font("MonoSpaced",Font.PLAIN,10);

        addMouseListener(this);
        addMouseMotionListener(this);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(COMP_WIDTH,COMP_HEIGHT - 1);
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(COMP_WIDTH,COMP_HEIGHT);
    }

    public int getOrientation()
    {
        return Adjustable.HORIZONTAL;
    }

    public int getMinimum()
    {
        return m_min;
    }

    public void setMinimum(int min)
    {
        if(m_min != min)
        {
            m_min = min;
            repaint();
        }
    }

    public int getMaximum()
    {
        return m_max;
    }

    public void setMaximum(int max)
    {
        if(max != m_max)
        {
            m_max = max;
            repaint();
        }
    }

    public int getUnitIncrement()
    {
        return 1;
    }

    /**
     * The increments are fixed at 1, so the value is ignored.
     */
    public void setUnitIncrement(int unit)
    {
        // nop
    }

    public int getBlockIncrement()
    {
        return 1;
    }

    public void setBlockIncrement(int block)
    {
        // nop
    }

    public int getVisibleAmount()
    {
        return 1;
    }

    public void setVisibleAmount(int vis)
    {
        // nop
    }

    public int getValue()
    {
        return m_val;
    }

    /**
     * Does not clamp and does not fire; events come only from the mouse paths.
     */
    public void setValue(int v)
    {
        if(m_val != v)
        {
            m_val = v;
            repaint();
        }
    }

    public void addAdjustmentListener(AdjustmentListener l)
    {
        m_adjustmentListener = l;
    }

    public void removeAdjustmentListener(AdjustmentListener l)
    {
        if(m_adjustmentListener == l)
        {
            m_adjustmentListener = null;
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        Point pt = e.getPoint();
        // A click fires only when the value actually changes.
        int value = xposToValue(pt.x);
        if(value != m_val)
        {
            setValue(value);
            fireAdjustmentEvent();
        }
    }

    public void mousePressed(MouseEvent e)
    {
        // nop
    }

    public void mouseReleased(MouseEvent e)
    {
        // Releasing after a drag confirms it and fires the value reached.
        if(isDragging())
        {
            stopDrag(true);
        }
    }

    public void mouseEntered(MouseEvent e)
    {
        // nop
    }

    public void mouseExited(MouseEvent e)
    {
        // nop
    }

    public void mouseDragged(MouseEvent e)
    {
        Point pt = e.getPoint();
        if(true == hitTest(pt))
        {
            if(true == isDragging())
            {
                continueDrag(pt);
            }
            else
            {
                startDrag(pt);
            }
        }
        else
        if(isDragging())
        {
            stopDrag(false);
        }
    }

    public void mouseMoved(MouseEvent e)
    {
        // nop
    }

    //****************************************************
    // function

    private void stopDrag(boolean bConfirm)
    {
        m_onDrag = false;
        if(false == bConfirm)
        {
            setValue(m_valueBeforeDrag);
        }
        else
        {
            fireAdjustmentEvent();
        }
    }

    private void fireAdjustmentEvent()
    {
        if(null != m_adjustmentListener)
        {
            // Reports an ADJUSTMENT_FIRST event of type TRACK that carries the current value.
            AdjustmentEvent e = new AdjustmentEvent(this,AdjustmentEvent.ADJUSTMENT_FIRST,AdjustmentEvent.TRACK,m_val);
            m_adjustmentListener.adjustmentValueChanged(e);
        }
    }

    private void startDrag(Point pt)
    {
        m_onDrag = true;
        m_valueBeforeDrag = getValue();
        continueDrag(pt);
    }

    private void continueDrag(Point pt)
    {
        int v = xposToValue(pt.x);
        setValue(v);
    }

    private boolean isDragging()
    {
        return m_onDrag;
    }

    private boolean hitTest(Point pt)
    {
        if(pt.x < 0)
        {
            return false;
        }

        if(pt.y < 0)
        {
            return false;
        }

        Dimension dim = getSize();
        // Points exactly on the right or bottom edge still count as inside.
        if(pt.x > dim.width)
        {
            return false;
        }

        if(pt.y > dim.height)
        {
            return false;
        }

        return true;
    }

    private int xposToValue(int xpos)
    {
        Dimension dim = getSize();
        int width = dim.width;

        // Anything at or left of the left margin gives the minimum, and anything in the right
        // margin gives the maximum.
        if(xpos <= LEFT_SPACE)
        {
            return m_min;
        }

        if(xpos >= width - RIGHT_SPACE)
        {
            return m_max;
        }

        int validWidth = width - RIGHT_SPACE - LEFT_SPACE;
        int delta = m_max - m_min;

        // Adds half a value step in pixels so the result rounds to the nearest value. For width
        // 175, min 0, max 10: validWidth is 155, and xpos 50 gives pos 42 + 7 = 49, so 49 * 10 /
        // 155 = 3.
        int pos = (xpos - LEFT_SPACE) + validWidth / delta / 2;
        return m_min + pos * delta / validWidth;
    }


    protected void drawContent(Graphics g)
    {
        Dimension dim = getSize();
        g.setColor(getBackground());
        g.fillRect(0,0,dim.width,dim.height);

        // With min not below max, only the background is painted.
        if(m_min < m_max)
        {
            g.setFont(m_font);

            int left = LEFT_SPACE;
            int right = dim.width - RIGHT_SPACE;
            int lineWidth = right - left;
            // Centres the COMP_HEIGHT band vertically in the component.
            int top = (dim.height - COMP_HEIGHT) / 2;

            int y = top + KNOB_HEIGHT;

            // draw base line
            drawIndicatorLine(g,left,top,lineWidth,KNOB_HEIGHT + 1);

            drawBigTic(g,left,top);
            drawValue(g,m_min,left,y);

            drawBigTic(g,right,top);
            drawValue(g,m_max,right,y);

            drawTics(g,left,top,lineWidth);

            // draw knob
            if(m_min <= m_val && m_val <= m_max)
            {
                if(m_min == m_max)
                {
                    drawKnob(g,left,top);
                }
                else
                {
                    int range = m_max - m_min;
                    // For lineWidth 155, range 0 to 10 and value 3, the knob centre is 8 + 465 /
                    // 155 = 11... that is, 8 + 46 = 54 after integer division of 155 * 3 / 10.
                    drawKnob(g,left + lineWidth * (m_val - m_min) / range,top);
                }
            }
        }
    }

    private void drawTics(Graphics g,int origin,int top,int width)
    {
        int nUnit = getTicInterval(width);
        int range = m_max - m_min;
        int y = top + KNOB_HEIGHT;
        if(nUnit < 5)
        {
            // draw many tics one shot
            // x position calculating ( for example, nUnit is 2 )
            //   0 2 4 6 8 10 12 14 16 18 20 22 24 25
            //    
            //     *   *   *   *   *   *   *   *   * 
            //   ======================================
            for(int value = nUnit;value < range;value += nUnit)
            {
                int x = width * value / range;
                drawTic(g,origin + x,top);
                // Near the right end the tick is still drawn, but the label and the remaining
                // ticks are skipped so they do not crowd the maximum label.
                if(width - x < dotInterval)
                {
                    break;
                }
                drawValue(g,value + m_min,origin + x,y);
            }    
        }
        else
        {
            // Here the loop value itself is the label, and x is offset by m_min.
            for(int value = nUnit;value < range;value += nUnit)
            {
                int x = (value - m_min) * width / range;
                drawTic(g,origin + x,top);
                if(width - x < dotInterval)
                {
                    break;
                }
                drawValue(g,value,origin + x,y);
            }
        }
    }

    /**
     * get tic interval
     */
    private int getTicInterval(int width)
    {
        int nReturn = ticUnits[ticUnits.length - 1];
        int range = m_max - m_min;
        // Picks the smallest step whose spacing is at least 40 pixels. For width 155 and range
        // 100, steps 1 to 20 give at most 31 pixels, so 50 (77 pixels) is chosen. If none fits,
        // 10000 is used.
        for(int unit = 0;unit < ticUnits.length;unit++)
        {
            if(width * ticUnits[unit] / range >= dotInterval)
            {
                nReturn = ticUnits[unit];
                break;
            }
        }
        return nReturn;
    }

    private void drawValue(Graphics g,int value,int x,int y)
    {
        String text = Integer.toString(value);
        // About 5 pixels per character centres the text on x. Drawing it twice, one pixel apart,
        // thickens the glyphs.
        int length = text.length() * 5;
        g.setColor(txtColor);
        g.drawString(text,x - length / 2,y + 10);
        g.drawString(text,x - length / 2 + 1,y + 10);
    }

    private static void drawBigTic(Graphics g,int left,int top)
    {
        // A two-pixel-wide tick, light beside dark, 11 pixels tall starting 3 below top. Ordinary
        // ticks are 7 tall starting 7 below top.
        int height = KNOB_HEIGHT - 5;
        g.setColor(ticColor1);
        g.drawLine(left,top + 3,left,top + 3 + height);
        g.setColor(ticColor2);
        g.drawLine(left + 1,top + 3,left + 1,top + 3 + height);
    }

    private static void drawTic(Graphics g,int left,int top)
    {
        int height = KNOB_HEIGHT - 1 - 8;
        g.setColor(ticColor1);
        g.drawLine(left,top + 7,left,top + 7 + height);
        g.setColor(ticColor2);
        g.drawLine(left + 1,top + 7,left + 1,top + 7 + height);
    }

    private static void drawIndicatorLine(Graphics g,int left,int top,int width,int height)
    {
        // The track is a light line at top + 10 over a dark line at top + 11.
        g.setColor(upperColor);
        g.drawLine(left,top + 10,left + width,top + 10);
        g.setColor(lowerColor);
        g.drawLine(left,top + 11,left + width,top + 11);
    }

    private static void drawKnob(Graphics g,int left,int top)
    {
        // Centres the 7-pixel knob on the given x. A gray 7x16 block is then overlaid by five
        // one-pixel vertical stripes, each starting two pixels below top.
        left = left - KNOB_WIDTH / 2;
        top = top + 1;

        g.setColor(knobFrame);
        g.fillRect(left,top,KNOB_WIDTH,KNOB_HEIGHT);

        left = left + 1;
        top = top + 1;
        int bottom = top + KNOB_HEIGHT - 3;

        g.setColor(knobColor1);
        g.drawLine(left,top,left,bottom);
        left = left + 1;

        g.setColor(knobColor2);
        g.drawLine(left,top,left,bottom);
        left = left + 1;

        g.drawLine(left,top,left,bottom);
        left = left + 1;

        g.setColor(knobColor3);
        g.drawLine(left,top,left,bottom);
        left = left + 1;

        g.setColor(knobColor4);
        g.drawLine(left,top,left,bottom);
    }

}
