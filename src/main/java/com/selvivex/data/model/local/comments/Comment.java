/*
 * Holds one comment with author, title, text, timestamp, vote counts and a list of reply comments,
 * so a thread forms a tree. The static mock builds repeatable sample comments from an integer: id
 * modulo 5 picks the wording, the id sets the age and vote counts, and ids with remainder 4 get
 * replies that are themselves built by mock from smaller ids.
 */
package com.selvivex.data.model.local.comments;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class Comment {
    public LocalDateTime dateTime;
    public String title;
    public String username;
    public String text;
    public int upvotes;
    public int downvotes;
    /**
     * Starts as an empty list from the constructor, but setReplies stores whatever it is given,
     * including null.
     */
    public List<Comment> replies;
    public String id;

    public Comment()
    {
        this.replies = new ArrayList<>(0);
    }

    /**
     * Same id always gives the same text and votes; only the timestamp depends on the current
     * time.
     */
    public static Comment mock(final int id)
    {
        Comment mockComment = new Comment();

        mockComment.setId(String.valueOf(id));

        // Remainder 0 falls to default, and so does a negative id, because Java's % keeps the sign
        // of the dividend.
        switch (id % 5)
        {
            default:
                mockComment.setUsername("User " + id);
                mockComment.setTitle("Titel für Kommentar #" + id);
                mockComment.setText("Das ist der supercoole text für den Kommentar mit der nummer " + id);
                break;
            case 1:
                mockComment.setUsername("User123");
                mockComment.setTitle("Fehler von Fuchs");
                mockComment.setText("dass er nicht vorher Hans Krankl um seine Meinung gefragt hat.");
                break;

            case 2:
                mockComment.setUsername("Zuschauer7");
                mockComment.setTitle("Herr Krankl hat wohl nicht aufgepasst, ...");
                mockComment.setText("... denn es geht nicht um das Alter und auch nicht um die Mehrbelastung durch die Championsleague. Es geht um private Gründe, die wohl nur einer kennt - Fuchs selbst.");
                break;
            case 3:
                mockComment.setUsername("Tribuene");
                mockComment.setTitle("Uh....interessant wer da jetzt nicht wieder alles die Glaskugel");
                mockComment.setText("herausholt und sich in Gedankenlesen versucht. Keiner von uns kennt Hrn Fuchs so persönlich daß er eine wirklich konkrete Meinung abgeben kann.");
                break;
            case 4:
                mockComment.setUsername("Leser2000");
                mockComment.setTitle("Er war einfach enttäuscht von der schwachen Leistung bei der EM");
                mockComment.setText("dass er nicht vorher Hans Krankl um seine Meinung gefragt hat.");
                break;
        }

        LocalDateTime now = LocalDateTime.now();
        final int hours = id;
        // The comment's age is the id in hours, e.g. id 5 is five hours old.
        mockComment.setDateTime(now.minusHours(hours));
        // Even ids score id*2 and odd ids id*3, then mod 50 keeps it below 50: id 7 gives 21, id
        // 24 gives 48.
        final int upvotes = id * (id % 2 == 0 ? 2 : 3) ;
        mockComment.setUpvotes(upvotes % 50);
        // Even ids use id*4 and odd ids id*2, mod 50: id 14 gives 56, stored as 6; id 9 gives 18.
        final int downvotes = id * (id % 2 == 0 ? 4 : 2);
        mockComment.setDownvotes(downvotes % 50);

        // Only ids ending in 4 or 9 get replies; an anonymous ArrayList subclass fills itself in
        // its instance initializer.
        if(id % 5 == 4) {
            mockComment.setReplies(new ArrayList<Comment>(){
                {
                    // Runs i from 1 to id/2 - 1: id 4 gets one reply (mock(1)), id 9 gets three.
                    // Each reply id is below half the parent id, so the recursion ends; id 19
                    // includes mock(4), which has its own reply.
                    for(int i = 1; i < id / 2; i++) {
                        add(mock(i));
                    }
                }
            });
        }
        return mockComment;
    }

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public int getDownvotes() {
        return downvotes;
    }

    public String getId() {
        return id;
    }

    public List<Comment> getReplies() {
        return replies;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getUpvotes() {
        return upvotes;
    }

    public String getUsername() {
        return username;
    }

    public void setDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setDownvotes(int downvotes) {
        this.downvotes = downvotes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplies(List<Comment> replies) {
        this.replies = replies;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpvotes(int upvotes) {
        this.upvotes = upvotes;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
